/*
 * Describes a Serializable entity type: its class, name, relation descriptors, factory and ID
 * reader.
 */
package app.flatbuffer;

import io.objectbox.e_2;

import schema.EntityFactory;
import schema.IdReader;

import java.io.Serializable;

public interface Entity extends Serializable {

    Class getEntityClass();

    String getEntityName();

    e_2[] getRelations();

    EntityFactory getEntityFactory();

    IdReader getIdReader();

}
