/*
 * Describes a fixed ObjectBox data model in code and hands it to a store builder. buildModel first
 * calls buildModelBytes, which creates one ModelBuilder, records the model-wide last entity, index
 * and relation ids, and then passes that same builder through seventeen define methods in turn
 * before serializing it to bytes. Each define method opens one entity, gives it an id pair and a
 * last property id, adds its properties and closes it with entityDone, so the calls must not
 * interleave. buildModel then wraps the bytes in a BoxStoreBuilder, registers one EntityInfo
 * instance for each of the seventeen entities and returns the builder without building it.
 */
package app.marker;

import com.solriza.photo.entity.EclipseFileEntityInfo;
import com.solriza.photo.entity.ElevationCacheEntityInfo;
import com.solriza.photo.entity.HotspotEntityInfo;
import com.solriza.photo.entity.LandmarkEntityInfo;
import com.solriza.photo.entity.LocationNameEntityInfo;
import com.solriza.photo.entity.MarkerAdjustmentEntityInfo;
import com.solriza.photo.entity.MarkerEntityInfo;
import com.solriza.photo.entity.ModelCacheEntityInfo;
import com.solriza.photo.entity.PeakEntityInfo;
import com.solriza.photo.entity.PictureEntityInfo;
import com.solriza.photo.entity.PlanEntityInfo;
import com.solriza.photo.entity.PrivateHotspotEntityInfo;
import com.solriza.photo.entity.SearchEntityInfo;
import com.solriza.photo.entity.TagEntityInfo;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds only static members and is abstract, so it is never instantiated; callers reach it through
 * buildModel, and the private define helpers only make sense when called on the one ModelBuilder
 * that buildModelBytes creates.
 */
public abstract class BoxModelBuilder {
  /**
   * Each entity and property is given a small numeric id together with a long uid, and stored data
   * is matched to fields by these pairs rather than by where a line sits in the list. A rename
   * therefore keeps its existing pair, while a new property gets a new pair. The second argument
   * of property is a type code, so changing a field's Java type means changing that code as well.
   */
  private static void defineCameraLocation(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("CameraLocation");
    // lastPropertyId repeats the exact pair of the highest-numbered property, here updatedAt with
    // id 19 and the same uid. Every entity in this file follows the same rule, so adding a
    // property with a higher id means updating this call too.
    entity.id(28, 1541831561698466335L).lastPropertyId(19, 8027829518561868156L);
    // The same entity flag value 1 is set on every entity in this file; it is separate from the
    // property flag that the id property carries on the next line.
    entity.flags(1);
    // Every entity here starts with a property named id that has property id 1, type code 6 and
    // flags(1). Apart from Tag.name, this is the only property in the model that has flags set.
    entity.property("id", 6).id(1, 4211229278348058248L).flags(1);
    entity.property("sid", 9).id(2, 210354684211583414L);
    entity.property("lat", 8).id(3, 6972148884404790862L);
    entity.property("lng", 8).id(4, 8508310548677711903L);
    entity.property("height", 8).id(5, 2801834455019340718L);
    // The list order does not follow id order: elevation takes id 17 between height (5) and name
    // (6), and createdAt and updatedAt take 18 and 19. New properties are numbered from
    // lastPropertyId, not from their place in the list.
    entity.property("elevation", 8).id(17, 7024513901665136140L);
    entity.property("name", 9).id(6, 1491395399349744780L);
    entity.property("popularity", 5).id(7, 2158396242696400471L);
    entity.property("favorite", 5).id(16, 800073370446601861L);
    entity.property("active", 1).id(14, 2738694101167695288L);
    entity.property("description", 9).id(8, 6843545416569423561L);
    entity.property("region", 9).id(9, 294857229412823482L);
    entity.property("adjustedLat", 8).id(10, 7200564673966595851L);
    entity.property("adjustedLng", 8).id(11, 667763093470471584L);
    entity.property("landmarkLat", 8).id(12, 4786550520933779322L);
    entity.property("landmarkLng", 8).id(13, 6976832104490791473L);
    entity.property("createdAt", 6).id(18, 5401749852390814226L);
    entity.property("updatedAt", 6).id(19, 8027829518561868156L);
    entity.property("submitterName", 9).id(15, 679218202969206095L);
    // Closes this entity on the shared ModelBuilder. The next define call opens a new one, so each
    // define method must finish with this call before it returns.
    entity.entityDone();
  }

  /**
   * DataFile has the same three-property shape as EclipseFile: id, name and file.
   */
  private static void defineDataFile(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("DataFile");
    entity.id(19, 2072931291256134927L).lastPropertyId(3, 4556644479960869089L);
    entity.flags(1);
    entity.property("id", 6).id(1, 170020660205582344L).flags(1);
    entity.property("name", 9).id(2, 7632895181427707671L);
    // The file property, here and in EclipseFile, is the only kind declared with type code 23 in
    // this model.
    entity.property("file", 23).id(3, 4556644479960869089L);
    entity.entityDone();
  }

  /**
   * DownloadInfo numbers its properties 1 to 10 in list order with none skipped, so lastPropertyId
   * is simply the pair of its last line, isFirstClick.
   */
  private static void defineDownloadInfo(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("DownloadInfo");
    entity.id(22, 9002786363895888733L).lastPropertyId(10, 7228552763748685516L);
    entity.flags(1);
    entity.property("id", 6).id(1, 2830345426931047991L).flags(1);
    entity.property("state", 5).id(2, 2655004930859525205L);
    entity.property("url", 9).id(3, 1333519989278285687L);
    entity.property("label", 9).id(4, 2514412911916634904L);
    entity.property("sdPath", 9).id(5, 595574982723032593L);
    entity.property("fileSavePath", 9).id(6, 1824472514497147463L);
    entity.property("progress", 5).id(7, 8742550336150326015L);
    entity.property("fileName", 9).id(8, 7573334749120403340L);
    // modifiedDate uses type code 6, the same code as id and the createdAt and updatedAt fields in
    // other entities.
    entity.property("modifiedDate", 6).id(9, 4732800059042838035L);
    entity.property("isFirstClick", 1).id(10, 7228552763748685516L);
    entity.entityDone();
  }

  /**
   * Same layout as DataFile, but it is a separate entity with its own entity id (13) and its own
   * uids for each property.
   */
  private static void defineEclipseFile(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("EclipseFile");
    entity.id(13, 1019919550931538526L).lastPropertyId(3, 661673733035258028L);
    entity.flags(1);
    entity.property("id", 6).id(1, 5363315208316639239L).flags(1);
    entity.property("name", 9).id(2, 906734068913188650L);
    entity.property("file", 23).id(3, 661673733035258028L);
    entity.entityDone();
  }

  /**
   * Has four properties with ids 1 to 4 in order; lastPropertyId therefore points at elevation.
   */
  private static void defineElevationCache(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("ElevationCache");
    entity.id(16, 4184952195613986877L).lastPropertyId(4, 126658038967988023L);
    entity.flags(1);
    entity.property("id", 6).id(1, 3275907915778429842L).flags(1);
    entity.property("source", 5).id(2, 2037372297768115938L);
    // latLng is a single property with type code 9, the code that name-like fields use. It is not
    // the pair of code-8 lat and lng properties that other entities use.
    entity.property("latLng", 9).id(3, 882559792068622243L);
    entity.property("elevation", 8).id(4, 126658038967988023L);
    entity.entityDone();
  }

  /**
   * Hotspot has entity id 29, the highest of the seventeen entities. Its id and uid are repeated
   * exactly as lastEntityId in buildModelBytes.
   */
  private static void defineHotspot(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("Hotspot");
    // Properties 1 to 19 appear in list order, so submitterName (19) holds the last property pair.
    entity.id(29, 5258264169957512614L).lastPropertyId(19, 8034967364051340764L);
    entity.flags(1);
    entity.property("id", 6).id(1, 4830696093342543606L).flags(1);
    entity.property("lat", 8).id(2, 9027529906547799149L);
    entity.property("lng", 8).id(3, 9190601985406163360L);
    entity.property("centerBearing", 8).id(4, 2666618044239622278L);
    entity.property("focalLength", 8).id(5, 5664448955565069687L);
    entity.property("cameraHeight", 8).id(6, 6715908718098055664L);
    entity.property("sceneHeight", 8).id(7, 4863994463812210415L);
    entity.property("sunElevation", 8).id(8, 764022088300177955L);
    entity.property("moonElevation", 8).id(9, 4788622586166630092L);
    entity.property("sid", 9).id(10, 3307324022801854733L);
    entity.property("name", 9).id(11, 6059679819404583353L);
    entity.property("notes", 9).id(12, 5429291684899477328L);
    entity.property("desc", 9).id(13, 8099352754511941635L);
    entity.property("popularity", 5).id(14, 8303250591633741261L);
    entity.property("favorite", 5).id(15, 2357860333506763636L);
    // active uses type code 1, as the other active fields and the show and is flags in other
    // entities do.
    entity.property("active", 1).id(16, 2066072529660194488L);
    entity.property("adjustedLat", 8).id(17, 3000195303391051300L);
    entity.property("adjustedLng", 8).id(18, 3770521025824892917L);
    entity.property("submitterName", 9).id(19, 8034967364051340764L);
    entity.entityDone();
  }

  /**
   * Landmark carries a similar set of fields to CameraLocation, but its property ids differ.
   * CameraLocation's id pairs cannot be copied into it.
   */
  private static void defineLandmark(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("Landmark");
    entity.id(26, 1262797100931486181L).lastPropertyId(17, 2607286794172260168L);
    entity.flags(1);
    entity.property("id", 6).id(1, 5588803847687192693L).flags(1);
    // sid is listed second but has id 7, while ids 2 to 6 follow it. Entries stay tied to their
    // ids and not to their position in the list.
    entity.property("sid", 9).id(7, 7841690259569685497L);
    entity.property("lat", 8).id(2, 7457857406170156985L);
    entity.property("lng", 8).id(3, 5051586384566729615L);
    entity.property("height", 8).id(4, 6751264183129299530L);
    entity.property("elevation", 8).id(15, 938834685228832311L);
    entity.property("name", 9).id(5, 2021599151421484885L);
    entity.property("notes", 9).id(8, 4246078348210268328L);
    entity.property("desc", 9).id(9, 7008536418653334457L);
    entity.property("popularity", 5).id(6, 6511410727509229951L);
    entity.property("favorite", 5).id(14, 2788034105680590270L);
    entity.property("active", 1).id(12, 7073478466731274703L);
    entity.property("adjustedLat", 8).id(10, 6021139155472423880L);
    entity.property("adjustedLng", 8).id(11, 5157375424336190496L);
    entity.property("createdAt", 6).id(16, 7924202004287824100L);
    // updatedAt (17) is the highest id here even though submitterName is listed after it, so
    // lastPropertyId names updatedAt.
    entity.property("updatedAt", 6).id(17, 2607286794172260168L);
    entity.property("submitterName", 9).id(13, 4725466026517118927L);
    entity.entityDone();
  }

  /**
   * A small lookup shape with a coordinate pair and a name, ids 1 to 4 in order.
   */
  private static void defineLocationName(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("LocationName");
    entity.id(27, 7549580414334294521L).lastPropertyId(4, 7160706961705182120L);
    entity.flags(1);
    entity.property("id", 6).id(1, 6930669796047969877L).flags(1);
    entity.property("lat", 8).id(2, 3796340795909143398L);
    entity.property("lng", 8).id(3, 8368593518375492553L);
    entity.property("name", 9).id(4, 7160706961705182120L);
    entity.entityDone();
  }

  /**
   * Marker has 39 properties whose ids run up to 41. Ids 30 and 40 belong to none of the listed
   * properties, so lastPropertyId is not the property count.
   */
  private static void defineMarker(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("Marker");
    // The entity id is 6. lastPropertyId (41) matches taskId, the last line, although several
    // lines above it have lower ids placed out of order.
    entity.id(6, 7703116192586640640L).lastPropertyId(41, 481913728492447562L);
    entity.flags(1);
    entity.property("id", 6).id(1, 7556865785305668920L).flags(1);
    // sid takes id 32 but is listed directly after id. Ids were handed out apart from list
    // position, so take the next number above lastPropertyId for a new field.
    entity.property("sid", 9).id(32, 2599753399813676L);
    entity.property("name", 9).id(2, 3979820643528410277L);
    entity.property("alternativeNames", 9).id(3, 6427910354888758578L);
    entity.property("lat", 8).id(4, 4675328898014065879L);
    entity.property("lng", 8).id(5, 605234251216614310L);
    // latW and lngW (ids 36 and 37) are separate code-8 properties stored beside lat and lng, not
    // a replacement for them.
    entity.property("latW", 8).id(36, 7330949025301783321L);
    entity.property("lngW", 8).id(37, 6152924392515013160L);
    entity.property("iconID", 5).id(6, 3223919981242083351L);
    entity.property("showName", 1).id(7, 5116201522402785458L);
    entity.property("showNameOnMap", 1).id(8, 264794001694570999L);
    entity.property("showMarker", 1).id(9, 6162109733195787992L);
    entity.property("showGround", 1).id(10, 848104510700858446L);
    entity.property("showModelOnMap", 1).id(11, 2826011510825624514L);
    entity.property("fromSeaLevel", 1).id(12, 4099754749066708985L);
    entity.property("height", 8).id(13, 1903637865106437974L);
    entity.property("width", 8).id(14, 8026869844124461192L);
    entity.property("heightAbove", 8).id(15, 6499635312793545531L);
    // r1 to r6 take the consecutive ids 16 to 21, all with type code 5.
    entity.property("r1", 5).id(16, 2805945137942965528L);
    entity.property("r2", 5).id(17, 6797157964232285487L);
    entity.property("r3", 5).id(18, 634217481860087470L);
    entity.property("r4", 5).id(19, 4639819111032675256L);
    entity.property("r5", 5).id(20, 4774523510749255077L);
    entity.property("r6", 5).id(21, 5501564317353570028L);
    entity.property("desc", 9).id(22, 8500376815965075632L);
    entity.property("countryCode", 9).id(23, 1039992486399725072L);
    entity.property("model", 9).id(24, 6867599151414713125L);
    entity.property("modelImported", 1).id(25, 6670056819979368116L);
    // modelSkipOrigin has id 35 but sits among the model fields with ids 24 to 26. The similarly
    // named skipOrigin in ModelCache is a different property with its own pair.
    entity.property("modelSkipOrigin", 1).id(35, 6651433355672515818L);
    entity.property("modelRotate", 8).id(26, 2085335840324571415L);
    entity.property("modelSid", 9).id(31, 5893834838759937481L);
    entity.property("pictures", 9).id(33, 4795175400676803463L);
    entity.property("tags", 9).id(27, 4505029941824175902L);
    entity.property("createdAt", 6).id(28, 5298105385884072727L);
    entity.property("updatedAt", 6).id(29, 1552033481247989246L);
    entity.property("uploadedAt", 6).id(34, 7017338276047187824L);
    entity.property("uploadedServer", 9).id(38, 638729740299562559L);
    entity.property("isTask", 1).id(39, 6342988127732754772L);
    entity.property("taskId", 6).id(41, 481913728492447562L);
    entity.entityDone();
  }

  /**
   * MarkerAdjustment shares the property names sid, showMarker and heightAbove with Marker. Each
   * still has its own id and uid, so the matching names create no link between the two entities in
   * this model.
   */
  private static void defineMarkerAdjustment(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("MarkerAdjustment");
    entity.id(17, 2727400806321712586L).lastPropertyId(5, 9035656126124722049L);
    entity.flags(1);
    entity.property("id", 6).id(1, 3270637056630249721L).flags(1);
    entity.property("sid", 9).id(2, 1692216743642999050L);
    entity.property("showMarker", 1).id(3, 2997962287350594140L);
    entity.property("heightAbove", 8).id(4, 4304480373596690739L);
    entity.property("heightTarget", 8).id(5, 9035656126124722049L);
    entity.entityDone();
  }

  /**
   * ModelCache has entity id 5, the lowest entity id in the model. Its five properties run 1 to 5
   * in order.
   */
  private static void defineModelCache(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("ModelCache");
    entity.id(5, 8189662041191872346L).lastPropertyId(5, 3294996636067151269L);
    entity.flags(1);
    entity.property("id", 6).id(1, 7323834819878421419L).flags(1);
    entity.property("sid", 9).id(2, 3921996486406186556L);
    entity.property("model", 9).id(3, 1746015133198576729L);
    entity.property("skipOrigin", 1).id(4, 3475997101899200195L);
    entity.property("updatedAt", 6).id(5, 3294996636067151269L);
    entity.entityDone();
  }

  /**
   * Peak has only code-8 numeric fields after id, numbered 2 to 6 in list order.
   */
  private static void definePeak(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("Peak");
    entity.id(20, 3319833813858725557L).lastPropertyId(6, 9131943632023710925L);
    entity.flags(1);
    entity.property("id", 6).id(1, 6075427690321337811L).flags(1);
    entity.property("lat", 8).id(2, 3518644546595388957L);
    entity.property("lng", 8).id(3, 2069381140773650685L);
    entity.property("isolation", 8).id(4, 6863910354679794608L);
    entity.property("prominence", 8).id(5, 2251607035998603587L);
    entity.property("elevation", 8).id(6, 9131943632023710925L);
    entity.entityDone();
  }

  /**
   * Picture keeps ids 1 to 10 in list order. timestamp uses type code 6, and picture and
   * picturePath use code 9.
   */
  private static void definePicture(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("Picture");
    entity.id(7, 9133848242856612287L).lastPropertyId(10, 7549384476279908744L);
    entity.flags(1);
    entity.property("id", 6).id(1, 3970219655329158714L).flags(1);
    entity.property("lat", 8).id(2, 2817594832388109484L);
    entity.property("lng", 8).id(3, 4804003159849278501L);
    entity.property("horizontalAngleOfView", 8).id(4, 5666862662148859192L);
    entity.property("verticalAngleOfView", 8).id(5, 2473118735775939132L);
    entity.property("centerBearing", 8).id(6, 8221585581321419986L);
    entity.property("centerElevation", 8).id(7, 6648928908391439949L);
    entity.property("timestamp", 6).id(8, 1745299521065705304L);
    entity.property("picture", 9).id(9, 7850738141214626159L);
    entity.property("picturePath", 9).id(10, 7549384476279908744L);
    entity.entityDone();
  }

  /**
   * Plan is the largest entity here, with 142 properties whose ids run up to 156. Fourteen ids
   * below 156 belong to none of them: 104, 109, 114 to 119, 123 to 126, 153 and 154.
   */
  private static void definePlan(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("Plan");
    // lastPropertyId is 156, which matches alertRadius even though that line sits near the end of
    // the list and not last.
    entity.id(8, 6227644287531757438L).lastPropertyId(156, 6765568667511808078L);
    entity.flags(1);
    entity.property("id", 6).id(1, 827921385840898426L).flags(1);
    entity.property("sid", 9).id(107, 4396492862064236969L);
    entity.property("displayTitle", 9).id(2, 4680309258737628691L);
    entity.property("centerLat", 8).id(3, 923306499973301986L);
    entity.property("centerLng", 8).id(4, 3813173295014427911L);
    // The W coordinates come in consecutive pairs across three locations: center 136 and 137,
    // camera 138 and 139, scene 140 and 141. Each is a separate code-8 property beside the plain
    // lat and lng.
    entity.property("centerLatW", 8).id(136, 1822517030403958292L);
    entity.property("centerLngW", 8).id(137, 4275754362805726504L);
    entity.property("bearing", 8).id(5, 2258108861709105872L);
    entity.property("tilt", 8).id(6, 8776074489114294808L);
    entity.property("zoom", 8).id(7, 2015026362564984571L);
    entity.property("toolsMode", 5).id(8, 8703658007286301558L);
    entity.property("aperture", 8).id(9, 3812531872443335406L);
    entity.property("shutterSpeed", 8).id(10, 5491790898399764861L);
    entity.property("shutterSpeedBefore", 8).id(11, 628612908069624002L);
    entity.property("iso", 5).id(12, 7803491050315654696L);
    entity.property("cameraOrientation", 1).id(13, 3103067089884131021L);
    entity.property("centerBearing", 8).id(14, 2465539045543516281L);
    entity.property("centerElevation", 8).id(15, 7777395176932770702L);
    entity.property("horizontalAngleOfView", 8).id(16, 8642666721847288060L);
    entity.property("focusDistance", 8).id(17, 132293717546117659L);
    entity.property("dofDisplay", 5).id(18, 2190397870821831288L);
    entity.property("panoramaCenterBearing", 8).id(19, 199486231620851131L);
    entity.property("panoramaHorizontalAngleOfView", 8).id(20, 7552517907086147419L);
    entity.property("droneType", 5).id(21, 3240512115863450905L);
    entity.property("cameraLat", 8).id(22, 4645851070219773536L);
    entity.property("cameraLng", 8).id(23, 840526146061464929L);
    entity.property("cameraLatW", 8).id(138, 3531969599625547801L);
    entity.property("cameraLngW", 8).id(139, 8514335270737012098L);
    entity.property("sceneLat", 8).id(24, 2401946671675692799L);
    entity.property("sceneLng", 8).id(25, 8525560328178924433L);
    entity.property("sceneLatW", 8).id(140, 7479532119612232382L);
    entity.property("sceneLngW", 8).id(141, 6311303604693789010L);
    entity.property("scenePicturePath", 9).id(26, 8488622803903680213L);
    entity.property("cameraLocked", 1).id(27, 4071878079474866625L);
    entity.property("sceneLocked", 1).id(28, 7750736463705540574L);
    entity.property("cameraHeight", 8).id(29, 646878627371093073L);
    entity.property("sceneHeight", 8).id(30, 7721154953604844272L);
    entity.property("ephemerisMode", 5).id(31, 3154472017904467735L);
    entity.property("autoUpdate", 1).id(32, 4738441557777876816L);
    entity.property("currentTime", 6).id(33, 6759140038406228205L);
    entity.property("timezoneID", 9).id(34, 8658840489792942245L);
    entity.property("timeZoneOffset", 5).id(35, 7958285602074702837L);
    entity.property("sliderMode", 5).id(36, 8793877835934719289L);
    entity.property("finderMode", 5).id(37, 9088534352910468637L);
    entity.property("finderStartDate", 6).id(38, 8082402526253222858L);
    entity.property("finderEndDate", 6).id(39, 16359793439403717L);
    entity.property("finderElevation", 8).id(40, 1899717133367837337L);
    entity.property("finderElevationError", 8).id(41, 2819137667955199964L);
    entity.property("finderAzimuth", 8).id(42, 7257307796735140544L);
    entity.property("finderAzimuthError", 8).id(43, 3064639865103122030L);
    entity.property("starName", 9).id(44, 2894237557976271012L);
    entity.property("startrailStartTime", 6).id(45, 8401985458773653711L);
    entity.property("startrailEndTime", 6).id(46, 903924018853280134L);
    entity.property("showStartrail", 1).id(47, 742532715067627844L);
    entity.property("avoidStarTrailRule", 5).id(48, 2696769717249960571L);
    entity.property("timelapseDuration", 8).id(49, 2689273239078982799L);
    entity.property("timelapseInterval", 8).id(50, 4875127842742897019L);
    entity.property("timelapseClipLength", 8).id(51, 8154381631364523614L);
    entity.property("timelapseFrameRate", 8).id(52, 4359287929184335826L);
    entity.property("timelapseNumberOfShots", 8).id(53, 8051439114200372906L);
    entity.property("timelapseSizePerShot", 8).id(54, 7895610314212906490L);
    entity.property("timelapseStartTime", 6).id(55, 2575543751810421368L);
    entity.property("timelapseEndTime", 6).id(56, 3089247398980591713L);
    entity.property("timelapseStartAzimuth", 8).id(57, 7840881483607570929L);
    entity.property("timelapseEndAzimuth", 8).id(58, 6478541803274612214L);
    entity.property("timelapseStartElevation", 8).id(59, 1913810032750036596L);
    entity.property("timelapseEndElevation", 8).id(60, 6241467003185803554L);
    entity.property("timelapseStartFocalLength", 8).id(61, 1192706670184899641L);
    entity.property("timelapseEndFocalLength", 8).id(62, 8158302127911680647L);
    entity.property("sequenceInterval", 8).id(63, 1033976833971870164L);
    entity.property("sequenceObject", 5).id(64, 6342551189768632939L);
    entity.property("sequenceTime", 6).id(65, 2522564142183399132L);
    entity.property("exposureMode", 5).id(66, 7841850094514075227L);
    entity.property("exposureAdjusting", 5).id(67, 2714226039506639322L);
    entity.property("exposureValue", 8).id(68, 2826563982318416498L);
    entity.property("exposureCompensation", 8).id(69, 4638690690702784931L);
    entity.property("exposureFilter", 5).id(70, 287757791472270642L);
    // exposureFilter2 (id 149, code 8) is a separate property from exposureFilter (id 70, code 5).
    // Both are kept, each with its own pair.
    entity.property("exposureFilter2", 8).id(149, 3822046924393113164L);
    entity.property("exposureFilterEnabled", 1).id(71, 1346637451904551989L);
    entity.property("exposureCloud", 5).id(72, 1446320240414866196L);
    entity.property("exposureSubject", 5).id(73, 2700710719174088778L);
    entity.property("exposureShowEquivalentExposure", 1).id(74, 19404366338706536L);
    entity.property("darkSkyUnit", 5).id(75, 783489186679053464L);
    entity.property("darkSkyLayer", 9).id(76, 6889122574593871122L);
    entity.property("lightPriority", 5).id(77, 6452185446784083736L);
    entity.property("showShadow", 1).id(78, 7527369848915579147L);
    entity.property("meteorShower", 9).id(79, 5693459975917212593L);
    entity.property("showTideSites", 1).id(80, 7337570291926419243L);
    entity.property("siteName", 9).id(81, 3963922259795453294L);
    entity.property("tideHeight", 8).id(82, 9130954222883440166L);
    entity.property("solarIndex", 5).id(83, 6980555549313091529L);
    entity.property("lunarIndex", 5).id(84, 9222906746757909024L);
    entity.property("yearPeriod", 5).id(85, 24086479854285124L);
    entity.property("eclipseType", 5).id(86, 6905197597342900884L);
    entity.property("moreYear", 1).id(87, 5465819398218635683L);
    entity.property("lowCloudsHeight", 8).id(88, 2616338687148265244L);
    entity.property("mediumCloudsHeight", 8).id(89, 4770987833878019058L);
    entity.property("highCloudsHeight", 8).id(90, 1507483569319887596L);
    entity.property("cloudsCover", 5).id(91, 9120818826729733083L);
    entity.property("alignmentTarget", 5).id(110, 660174526488801098L);
    entity.property("alignmentPosition", 8).id(113, 2355881405014787040L);
    entity.property("alignmentMaxElevation", 8).id(111, 2319048804072996224L);
    entity.property("filterVisibility", 5).id(112, 5622657664430981251L);
    entity.property("lookoutMinDistance", 5).id(127, 8526378041174502513L);
    entity.property("lookoutMaxDistance", 5).id(128, 7960647703338930006L);
    entity.property("lookoutSize", 5).id(129, 4045587509223960061L);
    entity.property("lookoutMinElevationDifference", 5).id(130, 414081019411638188L);
    entity.property("lookoutMinAzimuth", 8).id(131, 1646190874275462222L);
    entity.property("lookoutMaxAzimuth", 8).id(132, 5777132860316519314L);
    entity.property("lookoutMode", 5).id(133, 5445557504145827461L);
    entity.property("hotspotType", 5).id(134, 6452754277110989035L);
    entity.property("hotspotSubject", 5).id(135, 5377257057137224928L);
    // The peak filter fields use type code 5, while the Peak entity stores its elevation,
    // isolation and prominence with code 8. They are separate properties of separate entities.
    entity.property("peakElevation", 5).id(120, 2451851462036576065L);
    entity.property("peakIsolation", 5).id(121, 883113038419955239L);
    entity.property("peakProminence", 5).id(122, 3426453541139090415L);
    entity.property("satName", 9).id(142, 2013542057403520750L);
    entity.property("satTLE", 9).id(143, 277586034962154527L);
    entity.property("nextDays", 5).id(144, 5008266077992828682L);
    entity.property("transitTarget", 5).id(145, 6412408262221494085L);
    entity.property("transitDistance", 5).id(146, 8106033028752247830L);
    entity.property("filterWeekdays", 5).id(92, 3970067692070997461L);
    entity.property("filterMoonPhases", 5).id(93, 5953359847661857531L);
    entity.property("filterSunMoonPhases", 5).id(147, 3771685191100880900L);
    entity.property("filterMoonPositions", 5).id(94, 6718313195218142143L);
    entity.property("filterMoonMwcGaps", 5).id(95, 5546593109160169150L);
    entity.property("filterHours", 5).id(96, 8139416705322503679L);
    entity.property("filterCelestial", 5).id(97, 5757178583301399542L);
    entity.property("filterAzimuth", 5).id(98, 356068290041167549L);
    entity.property("filterAltitude", 5).id(99, 5215680967685850968L);
    entity.property("filterVisible", 5).id(100, 8266182908087569481L);
    entity.property("airplaneLength", 8).id(151, 7848231069422183317L);
    // trackRadius (155) and alertRadius (156) are listed between airplaneLength (151) and
    // rocketLength (152). alertRadius holds the highest id, so it is the one lastPropertyId has to
    // match.
    entity.property("trackRadius", 8).id(155, 6086988219632437464L);
    entity.property("alertRadius", 8).id(156, 6765568667511808078L);
    entity.property("rocketLength", 8).id(152, 5046949275369675231L);
    entity.property("tags", 9).id(101, 8052029689402606635L);
    entity.property("createdAt", 6).id(102, 7226297535845650376L);
    entity.property("updatedAt", 6).id(103, 6602716857530942867L);
    entity.property("desc", 9).id(148, 2636991281304531571L);
    // parentId (code 6) and parentSid (code 9) are plain properties. This entity declares no
    // relation, so any link to a parent Plan is kept only in these values.
    entity.property("parentId", 6).id(105, 8209882133373409262L);
    entity.property("parentSid", 9).id(108, 5150484429286833689L);
    entity.property("type", 5).id(106, 4100729700186324122L);
    entity.property("isSouth", 1).id(150, 7826266900305162843L);
    entity.entityDone();
  }

  /**
   * PrivateHotspot has entity id 23. sceneHeight (id 14) is listed seventh but is the highest id,
   * so it supplies lastPropertyId.
   */
  private static void definePrivateHotspot(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("PrivateHotspot");
    entity.id(23, 4121664183973803103L).lastPropertyId(14, 2015019507216005526L);
    entity.flags(1);
    entity.property("id", 6).id(1, 6163309111705814964L).flags(1);
    entity.property("lat", 8).id(2, 2863725292755712452L);
    entity.property("lng", 8).id(3, 804064873163769257L);
    entity.property("centerBearing", 8).id(4, 7478746260937363146L);
    entity.property("focalLength", 8).id(5, 5762130420604320524L);
    entity.property("cameraHeight", 8).id(6, 3394942849000555784L);
    entity.property("markerHeight", 8).id(7, 2480880214840980085L);
    entity.property("sceneHeight", 8).id(14, 2015019507216005526L);
    entity.property("fromSeaLevel", 1).id(8, 4512221706310100964L);
    // planTime is the only property in the model declared with type code 10.
    entity.property("planTime", 10).id(9, 7308655483937558438L);
    entity.property("sid", 9).id(10, 4871793017799737476L);
    entity.property("userName", 9).id(11, 2860445435946012611L);
    entity.property("sceneLat", 8).id(12, 4753608678661742170L);
    entity.property("sceneLng", 8).id(13, 1761890323204864922L);
    entity.entityDone();
  }

  /**
   * Search has three properties, ids 1 to 3 in order: the id, a text and a code-6 time.
   */
  private static void defineSearch(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("Search");
    entity.id(11, 7602992011680746670L).lastPropertyId(3, 8280308142744153988L);
    entity.flags(1);
    entity.property("id", 6).id(1, 142215808984274671L).flags(1);
    entity.property("text", 9).id(2, 8681387162106209036L);
    entity.property("time", 6).id(3, 8280308142744153988L);
    entity.entityDone();
  }

  /**
   * Tag has entity id 10 and three properties, with visible (3) as the last.
   */
  private static void defineTag(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity =  modelBuilder.entity("Tag");
    entity.id(10, 8956210531562697611L).lastPropertyId(3, 2411198015420616841L);
    entity.flags(1);
    entity.property("id", 6).id(1, 4928352544818228672L).flags(1);
    // name is the only property in the model with an index. Its indexId pair (1 and the same uid)
    // is repeated as lastIndexId in buildModelBytes, so a second index would take id 2 and that
    // call would need updating.
    entity.property("name", 9).id(2, 4822836229948439382L).flags(2048).indexId(1, 7344987751043074175L);
    entity.property("visible", 1).id(3, 2411198015420616841L);
    entity.entityDone();
  }

  /**
   * Returns the builder unbuilt, so the caller adds any further settings and opens the store. Each
   * call builds fresh model bytes and a new builder.
   */
  public static BoxStoreBuilder buildModel() {
    // The model bytes have to exist first because BoxStoreBuilder takes them in its constructor.
    final BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(buildModelBytes());
    // One EntityInfo is registered for each entity defined in buildModelBytes, in the same
    // alphabetical order. An entity added to or removed from the byte model needs the matching
    // line here, so the two lists stay in step.
    boxStoreBuilder.entity(com.solriza.photo.entity.CameraLocationEntityInfo.instance);
    boxStoreBuilder.entity(com.solriza.photo.entity.DataFileEntityInfo.instance);
    boxStoreBuilder.entity(com.solriza.photo.entity.DownloadInfoEntityInfo.instance);
    boxStoreBuilder.entity(EclipseFileEntityInfo.instance);
    boxStoreBuilder.entity(ElevationCacheEntityInfo.instance);
    boxStoreBuilder.entity(HotspotEntityInfo.instance);
    boxStoreBuilder.entity(LandmarkEntityInfo.instance);
    boxStoreBuilder.entity(LocationNameEntityInfo.instance);
    boxStoreBuilder.entity(MarkerEntityInfo.instance);
    boxStoreBuilder.entity(MarkerAdjustmentEntityInfo.instance);
    boxStoreBuilder.entity(ModelCacheEntityInfo.instance);
    boxStoreBuilder.entity(PeakEntityInfo.instance);
    boxStoreBuilder.entity(PictureEntityInfo.instance);
    boxStoreBuilder.entity(PlanEntityInfo.instance);
    boxStoreBuilder.entity(PrivateHotspotEntityInfo.instance);
    boxStoreBuilder.entity(SearchEntityInfo.instance);
    boxStoreBuilder.entity(TagEntityInfo.instance);
    return boxStoreBuilder;
  }

  // Serializes the store model: the last used entity, index and relation ids, then every entity.
  private static byte[] buildModelBytes() {
    // A new ModelBuilder is created on every call. All define methods below write into this one
    // instance.
    ModelBuilder modelBuilder = new ModelBuilder();
    // This pair equals Hotspot's entity id and uid, the highest of the seventeen. Lower ids with
    // no entity here, such as 1 to 4, 9 or 12, are not reused by any entity in this file.
    modelBuilder.lastEntityId(29, 5258264169957512614L);
    // Equals the index pair on Tag.name, the only index defined in this file.
    modelBuilder.lastIndexId(1, 7344987751043074175L);
    modelBuilder.lastRelationId(2, 253892734335281553L);
    // The define calls run in alphabetical order of entity name, not entity id. Each call appends
    // one complete entity before the next begins.
    defineCameraLocation(modelBuilder);
    defineDataFile(modelBuilder);
    defineDownloadInfo(modelBuilder);
    defineEclipseFile(modelBuilder);
    defineElevationCache(modelBuilder);
    defineHotspot(modelBuilder);
    defineLandmark(modelBuilder);
    defineLocationName(modelBuilder);
    defineMarker(modelBuilder);
    defineMarkerAdjustment(modelBuilder);
    defineModelCache(modelBuilder);
    definePeak(modelBuilder);
    definePicture(modelBuilder);
    definePlan(modelBuilder);
    definePrivateHotspot(modelBuilder);
    defineSearch(modelBuilder);
    defineTag(modelBuilder);
    // Serializes everything recorded above into the byte array that buildModel passes to the
    // BoxStoreBuilder constructor.
    return modelBuilder.build();
  }
}
