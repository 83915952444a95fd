package lib.json.model;

/**
 * Marks a class whose fields take a web service's JSON reply as it comes (Gson fills them).
 */
public interface JsonModel {
}
