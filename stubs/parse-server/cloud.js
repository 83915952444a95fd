// Stand-in cloud code for the app's Parse backend: the functions that the app calls with
// ParseCloud.callFunction, written from what the callers send and expect.

// The server's clock in milliseconds: the app measures subscriptions against it, not the device's.
Parse.Cloud.define('serverTime', () => Date.now());

// The mails that the stand-in's mail adapter kept (index.js), for tests; master key only.
Parse.Cloud.define('mailLog', (req) => {
  if (!req.master) throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'master key required');
  return global.velnotraMails;
});

// A user's rank (UserRole level: 0 general, 10 submitter, 20 master, 30 admin) is given by the
// maker, never by the app.
Parse.Cloud.beforeSave(Parse.User, (req) => {
  if (!req.master && req.object.dirtyKeys().includes('rank')) {
    throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'rank is set by the server');
  }
});

async function userByEmail(email) {
  return new Parse.Query(Parse.User).equalTo('email', email).first({ useMasterKey: true });
}

// -1 when no account has this e-mail, 0 when it is not verified yet, 1 otherwise.
Parse.Cloud.define('emailStatus', async (req) => {
  const user = await userByEmail(String(req.params.email || ''));
  if (!user) return -1;
  return user.get('emailVerified') === false ? 0 : 1;
});

// The user name of the account with this e-mail, or null: the login takes either, and e-mails are
// hidden from the clients' queries.
Parse.Cloud.define('userName', async (req) => {
  const user = await userByEmail(String(req.params.email || ''));
  return user ? user.get('username') : null;
});

Parse.Cloud.define('sendVerificationEmail', async (req) => {
  await Parse.User.requestEmailVerification(String(req.params.email || ''));
  return true;
});

// Adds the paid order orderNo to the signed-in user's purchases (class Purchase), once.
Parse.Cloud.define('addOrder', async (req) => {
  if (!req.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'login required');
  const orderNo = String(req.params.orderNo || '');
  const order = await new Parse.Query('order').equalTo('order_no', orderNo).first({ useMasterKey: true });
  if (!order || order.get('status') !== 'P') {
    throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, `order ${orderNo} is not paid`);
  }
  const claimed = await new Parse.Query('Purchase').equalTo('order', order).first({ useMasterKey: true });
  if (claimed && claimed.get('userID') !== req.user.id) {
    throw new Parse.Error(Parse.Error.DUPLICATE_VALUE, `order ${orderNo} belongs to another account`);
  }
  if (!claimed) {
    const purchase = new Parse.Object('Purchase');
    purchase.set({ userID: req.user.id, order });
    // an order without an expiry (a one-time purchase) leaves the field out: an unset field on a
    // new object fails the save
    if (order.get('expire_date')) purchase.set('expire', order.get('expire_date'));
    await purchase.save(null, { useMasterKey: true });
  }
  return 0;
});

// Which stand-in code this server runs (start.sh compares it with the checkout's).
Parse.Cloud.define('standinVersion', () => process.env.PARSE_STANDIN_VERSION || '');
