// Stand-in for the app's Parse backend (the maker's hosted Parse server, which can't be had here):
// parse-server from the npm registry on a local PostgreSQL, with the cloud functions the app calls
// (cloud.js) and a mail adapter that keeps the mails it would send (read back with the master key
// through the cloud function mailLog).
// Started by start.sh; its address, app id and client key are the app's defaults in
// res/values/strings_accounts.xml (parse_server_url, parse_app_id, parse_client_key).
const { ParseServer } = require('parse-server');

const env = process.env;
const port = Number(env.PARSE_PORT || 1337);
const serverURL = `http://127.0.0.1:${port}/parse`;

// Each mail is kept instead of being sent.
const mails = (global.velnotraMails = []);
function record(kind, to) {
  mails.push({ kind, to, at: new Date().toISOString() });
}
const mailAdapter = {
  sendMail: ({ to, subject }) => record(subject, to),
  sendPasswordResetEmail: ({ user }) => record('passwordReset', user.get('email')),
  sendVerificationEmail: ({ user }) => record('verification', user.get('email')),
};

const readOnly = { find: { '*': true }, count: { '*': true }, get: { '*': true },
  create: {}, update: {}, delete: {}, addField: {} };
const open = { find: { '*': true }, count: { '*': true }, get: { '*': true },
  create: { '*': true }, update: { '*': true }, delete: { '*': true }, addField: {} };

// The fields a place record (Landmark, CameraLocation, Hotspot) has, with its own ones.
function place(own) {
  return Object.assign({
    location: { type: 'GeoPoint' }, name: { type: 'String' }, alternative_names: { type: 'String' },
    height: { type: 'Number' }, elevation: { type: 'Number' }, area: { type: 'Number' },
    adjusted_lat: { type: 'Number' }, adjusted_lng: { type: 'Number' },
    popularity: { type: 'Number' }, popularity_ratio: { type: 'Number' }, favorite: { type: 'Number' },
    adjusted_popularity: { type: 'Number' }, deactivate_requests: { type: 'Number' },
    active: { type: 'Boolean' }, delete: { type: 'Boolean' },
    submitter: { type: 'Pointer', targetClass: '_User' },
  }, own);
}

ParseServer.startApp({
  databaseURI: env.PARSE_DATABASE_URI,
  appId: env.PARSE_APP_ID || 'velnotra',
  clientKey: env.PARSE_CLIENT_KEY || 'velnotra-client',
  masterKey: env.PARSE_MASTER_KEY || 'velnotra-master',
  masterKeyIps: ['127.0.0.1', '::1', '::ffff:127.0.0.1'],
  serverURL,
  publicServerURL: serverURL,
  appName: 'Velnotra',
  port,
  host: '127.0.0.1',
  mountPath: '/parse',
  cloud: `${__dirname}/cloud.js`,
  allowClientClassCreation: true,
  // The app looks a user name up before it logs in (ParseRegisterActivity), so users are readable
  // by all, as on the app's server; their e-mail stays hidden (protectedFields).
  enforcePrivateUsers: false,
  emailAdapter: mailAdapter,
  // A new account's e-mail waits for its verification link (cloud functions emailStatus, sendVerificationEmail).
  verifyUserEmails: true,
  logsFolder: env.PARSE_LOGS_FOLDER,
  logLevel: env.PARSE_LOG_LEVEL || 'warn',
  // Orders and purchases are written by the shop, never by the app: the app may only read them.
  schema: {
    definitions: [
      { className: 'order', classLevelPermissions: readOnly },
      { className: 'Purchase', classLevelPermissions: readOnly },
      // Published markers (MarkerRepository, AdminTools): the server keeps classes that it finds
      // at start closed to new fields, so the fields the app writes are declared here.
      { className: 'Marker', classLevelPermissions: open, fields: {
        location: { type: 'GeoPoint' }, author: { type: 'Pointer', targetClass: '_User' },
        data: { type: 'String' }, delete: { type: 'Boolean' }, pending: { type: 'Boolean' } } },
      // The explorer's records (landmarks, camera locations, hotspots, the users' favourites and
      // shots): NearbyLandmarkCache, LandmarkSyncRepository, LandmarkManager, support.HotspotApi.
      { className: 'Landmark', classLevelPermissions: open, fields: place({
        default: { type: 'Pointer', targetClass: 'Landmark' } }) },
      { className: 'CameraLocation', classLevelPermissions: open, fields: place({
        landmark: { type: 'Pointer', targetClass: 'Landmark' }, region: { type: 'Polygon' },
        default: { type: 'Pointer', targetClass: 'CameraLocation' } }) },
      { className: 'Hotspot', classLevelPermissions: open, fields: place({
        categories: { type: 'String' }, pictures: { type: 'String' }, submitters: { type: 'Array' },
        description: { type: 'String' }, focal_length: { type: 'Number' }, focal_lengths: { type: 'String' },
        center_bearing: { type: 'Number' }, center_bearings: { type: 'String' },
        camera_height: { type: 'Number' }, camera_heights: { type: 'String' },
        scene_height: { type: 'Number' }, scene_heights: { type: 'String' },
        sun_elevation: { type: 'Number' }, sun_elevations: { type: 'String' },
        moon_elevation: { type: 'Number' }, moon_elevations: { type: 'String' } }) },
      // The users' own hotspots, as the plans' upload (PlanHotspotUploader) writes them.
      { className: 'PlanHotspot', classLevelPermissions: open, fields: {
        user: { type: 'Pointer', targetClass: '_User' }, camera_location: { type: 'GeoPoint' },
        scene_location_lat: { type: 'Number' }, scene_location_lng: { type: 'Number' },
        camera_height: { type: 'Number' }, marker_height: { type: 'Number' }, scene_height: { type: 'Number' },
        from_sea_level: { type: 'Boolean' }, plan_time: { type: 'Date' }, center_bearing: { type: 'Number' },
        center_elevation: { type: 'Number' }, camera_orientation: { type: 'Boolean' },
        angle_of_view: { type: 'Number' }, unique_id: { type: 'String' }, app: { type: 'String' },
        version: { type: 'String' } } },
      { className: 'Favorite', classLevelPermissions: open, fields: {
        submitter: { type: 'Pointer', targetClass: '_User' }, fav: { type: 'Boolean' },
        landmark: { type: 'String' }, location: { type: 'String' } } },
      { className: 'Finish', classLevelPermissions: open, fields: {
        user: { type: 'Pointer', targetClass: '_User' }, target: { type: 'Number' }, date: { type: 'Date' },
        landmarkId: { type: 'String' }, succeed: { type: 'Boolean' }, pictures: { type: 'String' } } },
    ],
  },
}).catch((e) => {
  console.error(e);
  process.exit(1);
});
