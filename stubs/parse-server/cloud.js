// Stand-in cloud code for the app's Parse backend: the functions that the app calls with
// ParseCloud.callFunction, written from what the callers send and expect.

// The server's clock in milliseconds: the app measures subscriptions against it, not the device's.
Parse.Cloud.define('serverTime', () => Date.now());

// The mails that the stand-in's mail adapter kept (index.js), for tests; master key only.
Parse.Cloud.define('mailLog', (req) => {
  if (!req.master) throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'master key required');
  return global.velnotraMails;
});
