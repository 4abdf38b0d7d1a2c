// Stand-in routes of the older version's account screens (commons/WebMethod's calls and
// Webapi/WebAPIInterface's post-user), on the /api/ router of server.js, in the shapes the older
// parsers read (parsers/*.java field names). State is the shared store's (store.js). The older app
// takes token_valid "0" (GET) or "false" (POST) as an ended session.
'use strict';
module.exports = (api, store) => {
  const { st, user, vehicle, titleOf, permalinkOf, latestPrebid, userPrebid, master, dayStr, nid, createInvoice, userOut } = store;
  const S = () => st.S;
  const P = (req) => ({ ...req.query, ...(req.body || {}), ...req.params });
  const get = (path, fn) => api.get(`/${path}`, (req, res) => fn(P(req), res, req));
  const post = (path, fn) => api.post(`/${path}`, (req, res) => fn(P(req), res, req));
  const reply = (res, status, message, extra = {}) => res.json({ status, message, token_valid: '1', ws_status: String(status), ...extra });
  const int = (x) => parseInt(x, 10) || 0;
  const lc = (s) => String(s || '').trim().toLowerCase();
  const money = (n) => `AED ${Number(n).toLocaleString('en-US')}`;
  const validEmail = (e) => /^[^\s@]+@[^\s@]+\.[^\s@]+$/.test(String(e || ''));
  // a user id and login token pair, else the older app's ended-session reply
  const session = (req, res, uid, token) => {
    const u = user(String(uid || ''));
    if (u && token && u.tokens.includes(String(token))) return u;
    res.json({ status: false, message: 'Your session has expired. Please log in again.', token_valid: req.method === 'GET' ? '0' : 'false' });
    return null;
  };
  const available = (v) => (v.kind === 'auction' ? v.v_status === 'Participating' : v.v_status === 'Listed-Ready');
  const car = (v, extra) => ({
    _id: v._id, vehicle_id: v._id, title: titleOf(v), vehicle_title: titleOf(v), lot_no: String(v.order || ''), vin: v.vin,
    featured_image: `uploads/${v._id}-1.png`, permalink: permalinkOf(v), vehicle_permalink: permalinkOf(v), ...extra,
  });

  // -- my bids: pre-bids (bid_type "1" while the user's is the latest, "0" once outbid)
  get('get-pre-bid-winning/:uid/:lang/:token', (p, res, req) => {
    const u = session(req, res, p.uid, p.token);
    if (!u) return;
    const list = S().vehicles.filter((v) => v.v_status === 'Participating' && v.prebids.some((b) => b.user_id === u._id));
    reply(res, true, '', { pre_bids_winning: list.map((v) => car(v, { bid: String(userPrebid(v, u._id)), bid_type: latestPrebid(v).user_id === u._id ? '1' : '0' })) });
  });
  // buy-now requests: offers on buy-now vehicles; bid_by is the highest offer's user
  const offers = (v) => S().buynowRequests.filter((r) => r.vehicle_id === v._id).sort((a, b) => b.amount - a.amount);
  get('get-buy-now-request/:uid/:lang/:token', (p, res, req) => {
    const u = session(req, res, p.uid, p.token);
    if (!u) return;
    const list = [...new Set(S().buynowRequests.filter((r) => r.user_id === u._id).map((r) => r.vehicle_id))].map(vehicle).filter(Boolean);
    reply(res, true, '', { buy_now_bid_list: list.map((v) => car(v, {
      bid: String(Math.max(...offers(v).filter((r) => r.user_id === u._id).map((r) => r.amount))), bid_by: offers(v)[0].user_id, buynow_price: String(v.buynow_price),
    })) });
  });
  post('post-buynow-bid', (p, res, req) => {
    const u = session(req, res, p.buyerid, p.dtoken);
    if (!u) return;
    const v = vehicle(String(p.vehicle_id || '')), amount = int(p.bid);
    if (!v || !(v.kind === 'buynow' || v.buynow_price > 0) || !available(v)) return reply(res, false, 'Not available to buy now.');
    const top = offers(v)[0];
    if (top && amount <= top.amount) return reply(res, false, `Offer more than ${money(top.amount)}.`);
    if (amount <= 0) return reply(res, false, 'Please enter your offer.');
    S().buynowRequests.push({ vehicle_id: v._id, user_id: u._id, amount, date: dayStr() });
    reply(res, true, `Your offer of ${money(amount)} for the ${titleOf(v)} has been sent.`);
  });
  // award pending: the user's vehicles sold on approval; _id is the approval id, proposal_amount
  // the seller's price (else the winning bid), proposal_status "2" once rejected
  const proposal = (v) => (v.approval_price_status === 1 && v.approval_price ? v.approval_price : v.winner_amount);
  get('award-pending/:cid/:lang', (p, res) => {
    const u = S().users.find((x) => x.buyerId && x.buyerId === String(p.cid));
    if (!u) return reply(res, false, 'Buyer not found.', { proposal_list: [] });
    const list = S().vehicles.filter((v) => v.v_status === 'Sold on Approval' && v.winner_id === u._id);
    reply(res, true, '', { proposal_list: list.map((v) => car(v, {
      make_id: (master(v.make) || {}).title || '', model_id: (master(v.model) || {}).title || '', proposal_amount: String(proposal(v)), proposal_status: v.approval_rejected ? '2' : '0',
    })) });
  });
  const onApproval = (p, res, fn) => {
    const v = vehicle(String(p.approval_id || ''));
    if (!v || v.v_status !== 'Sold on Approval' || v.approval_rejected) return reply(res, false, 'No proposal is pending for this vehicle.');
    fn(v);
  };
  post('post-approval-status', (p, res) => onApproval(p, res, (v) => {
    if (String(p.status) === '2') {
      v.approval_rejected = true;
      return reply(res, true, `You rejected the proposal for the ${titleOf(v)}.`);
    }
    if (String(p.status) !== '1') return reply(res, false, 'Unknown status.');
    const amount = proposal(v);
    Object.assign(v, { v_status: 'Sold-Unpaid', vehicle_status: '2', winner_amount: amount, approval_price_status: 2, sold_date: dayStr() });
    const inv = createInvoice(v.winner_id, v, amount);
    reply(res, true, `Approved: the ${titleOf(v)} is yours for ${money(amount)}. Invoice ${inv.invoice_no} is due.`);
  }));
  post('post-counter-bid', (p, res) => onApproval(p, res, (v) => {
    const price = int(p.counter_bid_cutomer);
    if (!(price > proposal(v))) return reply(res, false, `Offer more than ${money(proposal(v))}.`);
    Object.assign(v, { customer_price: price, customer_price_status: 1 });
    reply(res, true, `Your offer of ${money(price)} was sent to the seller.`);
  }));

  // -- won vehicles: sold to the user; payment_status "1" once the invoice is paid
  get('sold-vehicles-list/:uid/:lang/:token', (p, res, req) => {
    const u = session(req, res, p.uid, p.token);
    if (!u) return;
    const list = S().vehicles.filter((v) => ['Sold-Unpaid', 'Sold'].includes(v.v_status) && v.winner_id === u._id);
    reply(res, true, '', { vehicle_list: list.map((v) => {
      const inv = S().invoices.find((i) => i.vehicle_id === v._id && i.user_id === u._id);
      const date = v.sold_date || ((S().auctions.find((a) => a._id === v.auction_id) || {}).date) || dayStr();
      return car(v, { payment_status: inv && inv.paid >= inv.amount ? '1' : '0', sold: { bid_amount: v.winner_amount, bid_by: u._id, sold_date: `${date}T12:00:00.000Z` } });
    }) });
  });

  // -- payment history: the user's invoices; payment_status 1 once paid in full
  get('get-purchase-history/:uid/:lang/:token', (p, res, req) => {
    const u = session(req, res, p.uid, p.token);
    if (!u) return;
    reply(res, true, '', { purchase_history_list: S().invoices.filter((i) => i.user_id === u._id).map((i) => {
      const v = vehicle(i.vehicle_id), paid = S().payments.filter((x) => x.vehicle_id === v._id && x.user_id === u._id).pop();
      return { make_id: (master(v.make) || {}).title || '', model_id: (master(v.model) || {}).title || '', year: v.year, vehicle_id: v._id, vehicle_permalink: permalinkOf(v),
        vin: v.vin, lot_no: String(v.order || ''), run_no: String(v.order || ''), total_amount: i.amount, payment_status: i.paid >= i.amount ? 1 : 0, created_date: i.date, payment_date: paid ? paid.date : '' };
    }) });
  });

  // -- my cars: a seller's vehicles (the sell-through requests), paged by 10
  post('vehicle-listing.php', (p, res, req) => {
    const u = session(req, res, p.sellerid, p.token);
    if (!u) return;
    const all = S().sellers.filter((s) => s.user_id === u._id).sort((a, b) => (a.created_date < b.created_date ? 1 : -1));
    const page = all.slice((Math.max(int(p.pageno), 1) - 1) * 10, Math.max(int(p.pageno), 1) * 10);
    const origin = `${req.protocol}://${req.get('host')}`;
    reply(res, true, '', { totalrecord: String(all.length), result: page.map((s) => ({
      vehicle_id: s._id, vehicle_title: `${s.year} ${(master(s.make) || {}).title || s.makeTitle || ''} ${s.model || ''}`.trim(), selling_price: String(s.reserve_price || 0),
      comming_date: s.created_date, status: s.sell_status, vin: s.vin, vehicle_photos: (s.image || []).map((i) => `${origin}/uploads/${i}`),
    })) });
  });

  // -- profile and buyer sign-up (post-user, JSON body): add_user makes an active buyer,
  // update_profile changes the user given by oldid
  const PROFILE = ['firstname', 'lastname', 'addr1', 'addr2', 'companyName', 'country', 'state', 'city', 'zipcode', 'phoneNumber', 'buyertype', 'picture'];
  post('post-user', (p, res) => {
    const m = ['firstname', 'lastname', 'phoneNumber'].find((f) => !String(p[f] || '').trim());
    if (m) return reply(res, false, `Please enter ${m}.`);
    if (p.email && !validEmail(p.email)) return reply(res, false, 'Please enter a valid email address.');
    const taken = (u) => S().users.some((x) => x !== u && ((p.email && lc(x.email) === lc(p.email)) || (p.userName && lc(x.username) === lc(p.userName))));
    if (p.action_type === 'update_profile') {
      const u = user(String(p.oldid || ''));
      if (!u) return reply(res, false, 'User not found.');
      if (taken(u)) return reply(res, false, 'This email is already registered.');
      for (const f of PROFILE) if (p[f] !== undefined) u[f] = String(p[f]);
      if (p.email) u.email = lc(p.email);
      u.modified_date = dayStr();
      return reply(res, true, 'Your profile has been updated.', { user: userOut(u) });
    }
    if (p.action_type !== 'add_user') return reply(res, false, 'Unknown action.');
    if (!p.email && !p.userName) return reply(res, false, 'Please enter an email address or a user name.');
    if (taken(null)) return reply(res, false, 'This email or user name is already registered.');
    if (String(p.password || '').length < 6) return reply(res, false, 'The password needs 6 characters or more.');
    const u = { _id: `u${S().users.reduce((n, x) => Math.max(n, int(x._id.slice(1))), 0) + 1}`, status: 'active', tokens: [], created_date: dayStr(),
      email: lc(p.email), username: String(p.userName || ''), password: String(p.password), depositeamt: 0, creditlimit: 0, onlineaccbalance: 0, maxbidlimit: 0,
      buyerId: String(S().users.reduce((n, x) => Math.max(n, int(x.buyerId)), 100100) + 1), newsletter: !!p.subscribeNewsletter };
    for (const f of PROFILE) u[f] = String(p[f] || '');
    u.paddle_number = int(u.buyerId) % 1000;
    S().users.push(u);
    reply(res, true, `Welcome, ${u.firstname}. Your buyer ID is ${u.buyerId}; log in with ${u.email || u.username}.`);
  });
  // the country list under its older path
  get('master-list/CNT', (p, res) => reply(res, true, '', { masterlist: S().countries.map((c) => ({ _id: c._id, title: c.title, title_ar: c.title })) }));

  // -- seller sign-up (form): an active seller account, without a buyer ID
  post('add-seller.php', (p, res) => {
    const m = ['firstname', 'lastname', 'username', 'password', 'phonenumber'].find((f) => !String(p[f] || '').trim());
    if (m) return reply(res, false, `Please enter ${m}.`);
    if (p.password !== p.conpassword) return reply(res, false, 'The passwords do not match.');
    if (S().users.some((x) => lc(x.username) === lc(p.username) || (p.email && lc(x.email) === lc(p.email)))) return reply(res, false, 'This user name or email is already registered.');
    const u = { _id: `u${S().users.reduce((n, x) => Math.max(n, int(x._id.slice(1))), 0) + 1}`, status: 'active', tokens: [], created_date: dayStr(), seller: 1,
      email: lc(p.email), username: String(p.username), password: String(p.password), firstname: p.firstname.trim(), lastname: p.lastname.trim(), companyName: p.companyname || '',
      addr1: p.address || '', addr2: p.address2 || '', country: p.country || '', state: p.state || '', city: p.city || '', zipcode: p.zipcode || '', phoneNumber: p.phonenumber,
      seller_code: p.sellercode || '', picture: p.image || '' };
    S().users.push(u);
    reply(res, true, `Thank you, ${u.firstname}. Your seller account ${u.username} is ready; log in with ${u.email || u.username}.`);
  });
  // -- register inquiry: kept for the sales team, and written to the log (no mail service)
  post('register-inquiry.php', (p, res) => {
    if (!String(p.name || '').trim()) return reply(res, false, 'Please enter your name.');
    if (!validEmail(p.emailaddress)) return reply(res, false, 'Please enter a valid email address.');
    S().inquiries = S().inquiries || [];
    const q = { id: nid('ri'), name: p.name.trim(), email: lc(p.emailaddress), phone: p.phone || '', date: new Date().toISOString() };
    S().inquiries.push(q);
    console.log(`Register inquiry ${q.id}: ${q.name}, ${q.email}, ${q.phone}`);
    reply(res, true, `Thank you, ${p.name.trim()}. We will call you on ${p.phone || 'your number'} about your registration.`);
  });

  // -- settings and FAQ
  post('set-user-notification-status', (p, res, req) => {
    const u = session(req, res, p.buyerid, p.dtoken);
    if (!u) return;
    if (!['1', '2'].includes(String(p.status))) return reply(res, false, 'Unknown status.');
    u.notification_status = int(p.status);
    reply(res, true, u.notification_status === 1 ? 'Notifications are on.' : 'Notifications are off.');
  });
  get('faqs-list', (p, res) => reply(res, true, '', { faqs_list: S().faqs.map((f) => ({ question: f.question, question_ar: f.question, description: f.answer, description_ar: f.answer })) }));
};
