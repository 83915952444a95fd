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
    ],
  },
}).catch((e) => {
  console.error(e);
  process.exit(1);
});
