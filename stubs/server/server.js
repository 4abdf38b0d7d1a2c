// Stand-in of the app's server for local runs and tests (the real one can't be had).
// One origin serves the REST endpoints of network/NetworkApi.kt under /api/ (all three Retrofit
// clients), socket.io for live bids (live.js), placeholder images under /uploads/ and the PDF and
// Excel files it makes under /files/. State lives in memory, seeded from data.json (store.js);
// POST /__reset reloads it. Env: PORT (8765), HOST (127.0.0.1), SELLING_SECONDS (30),
// LOT_GAP_SECONDS (3), PUBLIC_URL (links it hands out; default: the request's own origin).
'use strict';
const http = require('http');
const zlib = require('zlib');
const express = require('express');
const multer = require('multer');
const { Server } = require('socket.io');
const store = require('./store');

const PORT = parseInt(process.env.PORT || '8765', 10);
const HOST = process.env.HOST || '127.0.0.1';
const SELLING_SECONDS = parseInt(process.env.SELLING_SECONDS || '30', 10);
const LOT_GAP_SECONDS = parseFloat(process.env.LOT_GAP_SECONDS || '3');
const {
  st, dayStr, ageDays, ageOk, nid, user, vehicle, auctionOf, auctionByAny, master, fullName, auctionVehicles, inbox, notify, userOut,
  vehOut, auctionOut, liveAuctionOut, locationOut, sellerOut, latestPrebid, titleOf, newToken, permalinkOf, createInvoice, addPayment,
} = store;
const S = () => st.S;
store.load();

// -- generated files: a solid-colour PNG, a one-page PDF, an Excel 2003 XML sheet
const CRC = Array.from({ length: 256 }, (_, n) => { let c = n; for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1; return c >>> 0; });
const crc32 = (buf) => { let c = 0xffffffff; for (const b of buf) c = CRC[(c ^ b) & 0xff] ^ (c >>> 8); return (c ^ 0xffffffff) >>> 0; };
function png(w, h, rgb) {
  const u32 = (n) => { const b = Buffer.alloc(4); b.writeUInt32BE(n); return b; };
  const chunk = (type, data) => { const td = Buffer.concat([Buffer.from(type), data]); return Buffer.concat([u32(data.length), td, u32(crc32(td))]); };
  const ihdr = Buffer.concat([u32(w), u32(h), Buffer.from([8, 2, 0, 0, 0])]);
  const row = Buffer.from([0, ...Array(w).fill(rgb).flat()]);
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr), chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(h).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}
const placeholder = () => png(16, 12, [144, 164, 174]);
function pdf(lines) {
  const esc = (s) => String(s).replace(/[^\x20-\x7e]/g, '?').replace(/[\\()]/g, (m) => '\\' + m);
  const text = `BT /F1 12 Tf 16 TL 50 790 Td ${lines.map((l) => `(${esc(l)}) '`).join(' ')} ET`;
  const objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
    '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>',
    '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>', `<< /Length ${text.length} >>\nstream\n${text}\nendstream`];
  let out = '%PDF-1.4\n';
  const offs = objs.map((o, i) => { const at = out.length; out += `${i + 1} 0 obj\n${o}\nendobj\n`; return at; });
  const xref = out.length;
  out += `xref\n0 ${objs.length + 1}\n0000000000 65535 f \n${offs.map((o) => `${String(o).padStart(10, '0')} 00000 n \n`).join('')}`;
  return Buffer.from(`${out}trailer\n<< /Size ${objs.length + 1} /Root 1 0 R >>\nstartxref\n${xref}\n%%EOF\n`, 'latin1');
}
function xls(keys, items) {
  const x = (s) => String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');
  const row = (r) => `<Row>${r.map((c) => `<Cell><Data ss:Type="${typeof c === 'number' ? 'Number' : 'String'}">${x(c)}</Data></Cell>`).join('')}</Row>`;
  return Buffer.from('<?xml version="1.0"?>\n<?mso-application progid="Excel.Sheet"?>\n<Workbook xmlns="urn:schemas-microsoft-com:office:spreadsheet" xmlns:ss="urn:schemas-microsoft-com:office:spreadsheet">\n'
    + `<Worksheet ss:Name="Sheet1"><Table>\n${[keys, ...items.map((i) => keys.map((k) => i[k]))].map(row).join('\n')}\n</Table></Worksheet></Workbook>\n`);
}
const origin = (req) => process.env.PUBLIC_URL || `${req.protocol}://${req.get('host')}`;
const saveFile = (req, name, type, body) => { S().files.set(name, { type, body }); return `${origin(req)}/files/${name}`; };

// -- helpers
const app = express();
const api = express.Router();
const upload = multer({ storage: multer.memoryStorage(), limits: { fileSize: 20 * 1024 * 1024 } });
// Request fields from the path, query, form or JSON body; a form key sent twice counts once,
// except the list fields.
const LISTS = ['vehicle_ids', 'image', 'permission'];
const P = (req) => Object.fromEntries(Object.entries({ ...req.query, ...(req.body || {}), ...req.params }).map(([k, v]) => [k, Array.isArray(v) && !LISTS.includes(k) ? v[0] : v]));
const on = (m, path, ...h) => { const fn = h.pop(); api[m](`/${path}`, ...h, (req, res) => fn(P(req), res, req)); };
const post = (path, ...h) => on('post', path, ...h);
const get = (path, ...h) => on('get', path, ...h);
const int = (x, d = 0) => { const n = parseInt(x, 10); return isNaN(n) ? d : n; };
const truthy = (x) => x === true || x === 'true' || x === 1 || x === '1';
const ok = (res, body = {}) => res.json({ status: true, message: '', token_valid: 1, url: '', ...body });
const fail = (res, message, extra = {}) => res.json({ status: false, message, token_valid: 1, url: '', ...extra });
const missing = (p, fields) => fields.find((f) => !String(p[f] || '').trim());
const validEmail = (e) => /^[^\s@]+@[^\s@]+\.[^\s@]+$/.test(String(e || ''));
const money = (n) => `AED ${Number(n).toLocaleString('en-US')}`;
const lc = (s) => String(s || '').trim().toLowerCase();
// A user id + token pair must match a token that a login issued; otherwise 401 with token_valid 0,
// which BaseViewModel.onNetworkResponseError turns into a logout.
function auth(res, uid, token) {
  const u = user(String(uid || ''));
  if (u && token && u.tokens.includes(String(token))) return u;
  res.status(401).json({ status: false, message: 'Your session has expired. Please log in again.', token_valid: 0, url: '' });
  return null;
}
const signed = (fn, uk = 'user_id', tk = 'token') => (p, res, req) => { const u = auth(res, p[uk], p[tk]); if (u) fn(p, u, res, req); };
const paged = (list, p) => { const per = int(p.perpage, 25) || 25, pg = Math.max(int(p.currentpage, 1), 1); return { items: list.slice((pg - 1) * per, pg * per), count: list.length }; };
function sorted(list, key, desc) {
  const val = (o) => { const v = typeof key === 'function' ? key(o) : o[key]; return typeof v === 'string' && /^\d+(\.\d+)?$/.test(v) ? Number(v) : v; };
  const out = list.slice().sort((a, b) => { const x = val(a), y = val(b); return x < y ? -1 : x > y ? 1 : 0; });
  return desc ? out.reverse() : out;
}
const matches = (search, ...fields) => lc(search).split(/\s+/).filter(Boolean).every((w) => lc(fields.join(' ')).includes(w));
const available = (v) => (v.kind === 'auction' ? v.v_status === 'Participating' : v.v_status === 'Listed-Ready');
const uidOf = (p) => (user(String(p.user_id || '')) ? String(p.user_id) : '');
const wl = (uid) => (S().wishlists[uid] = S().wishlists[uid] || []);

// -- account
post('front-login', (p, res) => {
  const u = S().users.find((x) => lc(x.email) === lc(p.email) || x.buyerId === lc(p.email));
  if (!u || u.password !== String(p.password || '')) return fail(res, 'Wrong email/buyer ID or password.');
  if (u.status !== 'active') return fail(res, 'Registration not complete.');
  const token = newToken();
  u.tokens.push(token);
  u.lastlogin = new Date().toISOString();
  ok(res, { message: 'Logged in successfully.', user: userOut(u, token) });
});
post('logout', (p, res) => {
  const u = user(String(p.user_id || ''));
  if (u) u.tokens = u.tokens.filter((t) => t !== p.token);
  ok(res, { message: 'Logged out successfully.' });
});
post('update-device-token', signed((p, u, res) => { Object.assign(u, { device_token: p.devicetoken || '', device_id: p.device_id || '' }); ok(res, { message: 'Device token updated.' }); }, 'buyerid'));
// always status true: the app reads a false status here as an invalid session
post('update-device-id', (p, res) => { if (p.device_id) S().devices[p.device_id] = p.device_token || ''; ok(res, { message: 'Device registered.' }); });
post('forgot-password', (p, res) => {
  const u = S().users.find((x) => x.status === 'active' && lc(x.email) === lc(p.email));
  if (!u) return fail(res, 'No account has this email address.');
  ok(res, { message: `A password reset link was sent to ${u.email}.` });
});
// registration: new-user-lead makes a pending user and an OTP (written to the log, no SMS),
// verify-otp checks it, post-user-new-flow completes the user with a new buyer ID
post('new-user-lead', (p, res) => {
  const m = missing(p, ['firstname', 'lastname', 'email', 'password', 'phone']);
  if (m) return fail(res, `Please enter ${m}.`);
  if (!validEmail(p.email)) return fail(res, 'Please enter a valid email address.');
  if (String(p.password).length < 8) return fail(res, 'The password needs 8 characters or more.');
  const email = lc(p.email);
  if (S().users.some((u) => u.status === 'active' && lc(u.email) === email)) return fail(res, 'This email is already registered.');
  S().users = S().users.filter((u) => !(u.status === 'pending' && u.email === email));
  const u = {
    _id: `u${S().users.reduce((m, x) => Math.max(m, int(x._id.slice(1))), 0) + 1}`, status: 'pending', email, password: String(p.password),
    firstname: p.firstname.trim(), lastname: p.lastname.trim(), phoneNumber: p.phone, nationality: p.nationality || '', tokens: [],
    depositeamt: 0, creditlimit: 0, onlineaccbalance: 0, maxbidlimit: 0, created_date: dayStr(), otp: String(1000 + Math.floor(Math.random() * 9000)),
  };
  S().users.push(u);
  console.log(`OTP for user ${u._id}: ${u.otp} (registration of ${u.email}, phone ${u.phoneNumber})`);
  ok(res, { message: `A code was sent to ${u.phoneNumber}.`, user_id: u._id });
});
post('verify-otp', (p, res) => {
  const u = user(String(p.user_id || ''));
  if (!u || u.status !== 'pending') return fail(res, 'No registration waits for a code.');
  if (String(p.otp || '').trim() !== u.otp) return fail(res, 'Wrong code.');
  u.otp_verified = true;
  ok(res, { message: 'Phone number verified.' });
});
post('post-user-new-flow', (p, res) => {
  const u = user(String(p.oldId || ''));
  if (!u || u.status !== 'pending') return fail(res, 'Registration not found.');
  if (!u.otp_verified) return fail(res, 'Verify your phone number first.');
  const m = missing(p, ['firstname', 'lastname', 'phone', 'country', 'state', 'dob', 'id_type', 'id_no', 'id_country', 'id_expiration', 'id_image']);
  if (m) return fail(res, `Please enter ${m}.`);
  for (const f of ['firstname', 'lastname', 'country', 'state', 'city', 'addr1', 'dob', 'id_type', 'id_no', 'id_country', 'id_expiration', 'id_image']) u[f] = String(p[f] || '');
  Object.assign(u, { phoneNumber: p.phone, status: 'active', buyerId: String(S().users.reduce((m, x) => Math.max(m, int(x.buyerId)), 100100) + 1) });
  u.paddle_number = int(u.buyerId) % 1000;
  ok(res, { message: `Registration complete. Your buyer ID is ${u.buyerId}.`, user: userOut(u, '') });
});
get('get-user-details/:uid/:token', signed((p, u, res) => ok(res, { user: userOut(u, p.token) }), 'uid'));
post('update-profile-data', (p, res) => {
  const u = user(String(p.user_id || ''));
  if (!u || u.status !== 'active') return fail(res, 'User not found.', { token_valid: 0 });
  const m = missing(p, ['firstname', 'lastname', 'phoneNumber']);
  if (m) return fail(res, `Please enter ${m}.`);
  if (p.email && lc(p.email) !== u.email) {
    if (!validEmail(p.email)) return fail(res, 'Please enter a valid email address.');
    if (S().users.some((x) => x !== u && lc(x.email) === lc(p.email))) return fail(res, 'This email is already registered.');
    u.email = lc(p.email);
  }
  for (const f of ['firstname', 'lastname', 'phoneNumber', 'addr1', 'country', 'state', 'city', 'picture']) if (p[f] !== undefined) u[f] = String(p[f]);
  u.modified_date = dayStr();
  ok(res, { message: 'Profile updated.', user: userOut(u) });
});
post('change-password', signed((p, u, res) => {
  if (String(p.oldpassword || '') !== u.password) return fail(res, 'The current password is wrong.');
  if (String(p.password || '').length < 8) return fail(res, 'The new password needs 8 characters or more.');
  u.password = String(p.password);
  ok(res, { message: 'Password changed.' });
}, 'user_id', 'dtoken'));
post('master-image-upload', upload.any(), (p, res, req) => {
  const f = (req.files || []).find((x) => x.fieldname === 'file') || (req.files || [])[0];
  if (!f) return fail(res, 'No file received (multipart part "file").');
  const name = `${Date.now()}-${(f.originalname || 'upload').replace(/[^A-Za-z0-9._-]/g, '_')}`;
  S().uploads.set(name, { type: f.mimetype || 'application/octet-stream', body: f.buffer });
  ok(res, { message: 'File uploaded.', picture: name, ws_status: 'true', imagename: name });
});

// -- masters, content
const masterList = (codes) => S().masters.filter((m) => codes.includes(m.code));
get('shipping-master-list/CNT', (p, res) => ok(res, { masterlist: S().countries.map((c) => ({ opening_debit: 0, opening_credit: 0, status: 1, _id: c._id, parent_id: '', code: 'CNT', title: c.title, title_ar: c.title, __v: 0 })) }));
get('master-list-sidebar', (p, res) => ok(res, { masterlist: masterList(['MK', 'MD', 'YR', 'BD_TYPE', 'DAMAGE', 'ETC']) }));
get('get-masters-for-vehicle', (p, res) => ok(res, { masterlist: masterList(['MK', 'MD', 'YR', 'BD_TYPE', 'DAMAGE', 'ETC', 'VE', 'FUEL_TYPE', 'DRIVE', 'TRANS', 'SP', 'HT']) }));
get('get-cms-page/:page', (p, res) => {
  const c = S().cms.find((x) => x.permalink === p.page);
  if (!c) return fail(res, 'Page not found.', { cms: [] });
  ok(res, { cms: [{ description: c.description, description_ar: c.description, title: c.title, title_ar: c.title, permalink: c.permalink }] });
});
get('get-warehouse-locations', (p, res) => ok(res, { locations: S().locations.map(locationOut) }));
get('app-version-info/:platform', (p, res) => ok(res, { appversion: { ...S().appVersion, status: 1, created_date: dayStr(-30), __v: 0 } }));
post('post-contact', (p, res) => {
  if (!validEmail(p.email)) return fail(res, 'Please enter a valid email address.');
  const m = missing(p, ['name', 'comment']);
  if (m) return fail(res, `Please enter your ${m === 'name' ? 'name' : 'message'}.`);
  S().contacts.push({ ...p, date: new Date().toISOString() });
  ok(res, { message: `Thank you, ${p.name.trim()}. We will reply to ${p.email} soon.` });
});

// -- vehicles
const mt = (id) => (master(id) || {}).title;
const SORT_KEYS = { year: 'year', make_title: (v) => mt(v.make), make_id: (v) => mt(v.make), model_title: (v) => mt(v.model), odometer: (v) => Number(v.odometer || 0), orderNo: (v) => (auctionOf(v) ? auctionOf(v).new_index * 1000 : 0) + (v.order || 0), created_date: 'created_date' };
function vehicleList(p) {
  let list;
  if (p.auctionid) { const a = auctionByAny(String(p.auctionid)); list = a ? auctionVehicles(a) : []; } else list = S().vehicles.filter(available);
  const is = (a, b) => lc(a) === lc(b), t = p.type || 'all';
  const keep = [
    [t === 'auction-vehicles', (v) => v.kind === 'auction'], [t === 'future-vehicles', (v) => v.kind === 'future'],
    [t === 'buynow-vehicles', (v) => v.kind === 'buynow' || v.buynow_price > 0],
    [p.make, (v) => v.make === p.make || is(mt(v.make), p.make)], [p.model, (v) => v.model === p.model || is(mt(v.model), p.model)],
    [int(p.year_from), (v) => v.year >= int(p.year_from)], [int(p.year_to), (v) => v.year <= int(p.year_to)],
    [p.vehicle_type, (v) => is(v.body_type, p.vehicle_type)], [p.damage_type, (v) => is(v.primary_damage, p.damage_type) || is(v.secondary_damage, p.damage_type)],
    [p.color, (v) => is(v.exterior_color, p.color)], [lc(p.odometer) && !isNaN(Number(p.odometer)), (v) => Number(v.odometer || 0) <= Number(p.odometer)],
    [lc(p.status), (v) => is(v.v_status, p.status)], [lc(p.search), (v) => matches(p.search, titleOf(v), v.vin, v.body_type, v.exterior_color, v.primary_damage, `lot ${v.order || ''}`)],
  ];
  for (const [when, f] of keep) if (when) list = list.filter(f);
  return sorted(list, SORT_KEYS[p.sortby] || ((v) => int(v._id.slice(1))), truthy(p.sorttype));
}
post('app-get-vehicle-lists', (p, res) => { const { items, count } = paged(vehicleList(p), p); ok(res, { vehicle_list: items.map((v) => vehOut(v, uidOf(p))), count }); });
post('app-vehicle-full-details', (p, res) => {
  const uid = uidOf(p), v = S().vehicles.find((x) => (p.id && x._id === p.id) || (p.permalink && permalinkOf(x) === p.permalink));
  if (!v) return fail(res, 'Vehicle not found.');
  const related = S().vehicles.filter((x) => x !== v && available(x) && (x.make === v.make || x.body_type === v.body_type)).slice(0, 6);
  ok(res, { vehicleDetails: vehOut(v, uid), relatedVehicles: related.map((x) => vehOut(x, uid)) });
});
post('post-vehicle-send-mail', (p, res) => {
  const v = S().vehicles.find((x) => x._id === p.vehicle_id || permalinkOf(x) === p.vehicle_url);
  if (!v) return fail(res, 'Vehicle not found.');
  if (missing(p, ['name'])) return fail(res, 'Please enter a name.');
  if (!validEmail(p.email)) return fail(res, 'Please enter a valid email address.');
  S().mails.push({ to: p.email, name: p.name, vehicle_id: v._id, date: new Date().toISOString() });
  ok(res, { message: `The details of the ${titleOf(v)} have been sent to ${p.email}.` });
});
// pre-bid, buy now and book now: token, user and deposit checks, then the vehicle's new state
const vehicleAction = (act) => signed((p, u, res) => {
  const v = vehicle(String(p.id || ''));
  const reply = (status, message) => res.json({ status, message, token_valid: 1, url: '', vehicleDetails: v ? vehOut(v, u._id) : {}, relatedVehicles: [] });
  if (!v) return reply(false, 'Vehicle not found.');
  if (!(u.depositeamt > 0)) return reply(false, 'Please add a deposit first.');
  act(p, u, v, reply);
});
post('app-vehicle-pre-bid', vehicleAction((p, u, v, reply) => {
  const a = auctionOf(v), amount = int(p.amount), lp = latestPrebid(v);
  if (!a || v.v_status !== 'Participating') return reply(false, 'Not open for pre-bids.');
  if ((a.start_ms - Date.now()) / 1000 <= 10800) return reply(false, 'Pre-bids close 3 hours before the auction starts.');
  const min = lp ? lp.amount + (v.bid_increment || 500) : v.bid_starting;
  if (amount < min) return reply(false, `The pre-bid must be at least ${money(min)}.`);
  if (amount > u.creditlimit) return reply(false, `${money(amount)} is more than your bid limit of ${money(u.creditlimit)}.`);
  v.prebids.push({ user_id: u._id, amount, date: dayStr() });
  if (lp && lp.user_id !== u._id) notify(lp.user_id, 'You have been outbid', `The ${titleOf(v)} now has a pre-bid of ${money(amount)}.`, 'prebid', v._id);
  reply(true, `Pre-bid of ${money(amount)} placed on the ${titleOf(v)}.`);
}));
post('app-vehicle-buy-now', vehicleAction((p, u, v, reply) => {
  if (!(v.kind === 'buynow' || v.buynow_price > 0) || !available(v)) return reply(false, 'Not available to buy now.');
  Object.assign(v, { v_status: 'Sold-Unpaid', vehicle_status: '2', winner_id: u._id, winner_amount: v.buynow_price, sold_date: dayStr() });
  const inv = createInvoice(u._id, v, v.buynow_price);
  notify(u._id, 'Purchase confirmed', `${titleOf(v)}: ${money(v.buynow_price)}, invoice ${inv.invoice_no}.`, 'won_buynow_car', v._id);
  reply(true, `You bought the ${titleOf(v)} for ${money(v.buynow_price)}. Invoice ${inv.invoice_no} is due.`);
}));
post('app-vehicle-booking', vehicleAction((p, u, v, reply) => {
  if (v.kind !== 'future' || v.v_status !== 'Listed-Ready') return reply(false, 'Not available for booking.');
  Object.assign(v, { v_status: 'Booked', vehicle_status: '3', booked_by: u._id, booked_date: dayStr() });
  const inv = createInvoice(u._id, v, v.future_price, 1);
  notify(u._id, 'Booking confirmed', `${titleOf(v)}: ${money(v.future_price)}, invoice ${inv.invoice_no}.`, 'won_future_car', v._id);
  reply(true, `You booked the ${titleOf(v)} for ${money(v.future_price)}.`);
}));
post('app-user-wishlist-actions', signed((p, u, res) => {
  const v = vehicle(String(p.vehicle_id || ''));
  if (!v) return fail(res, 'Vehicle not found.');
  const list = wl(u._id), at = list.indexOf(v._id);
  if (at >= 0) list.splice(at, 1); else list.push(v._id);
  res.json({ ...vehOut(v, u._id), status: true, message: at >= 0 ? 'Removed from your wishlist.' : 'Added to your wishlist.', token_valid: 1, url: '' });
}));
post('app-user-wishlisted-vehicles', signed((p, u, res) => {
  const { items, count } = paged(wl(u._id).slice().reverse().map(vehicle).filter(Boolean), p);
  ok(res, { wishlist: items.map((v) => vehOut(v, u._id)), counter: count });
}));
post('get-user-wishlist-vehicles', (p, res) => ok(res, { data: uidOf(p) ? wl(p.user_id).slice() : [] }));

// -- auctions
const auctionsWhere = (f) => S().auctions.filter((a) => !a.completed && f(a)).sort((x, y) => x.start_ms - y.start_ms);
const auctionList = (res, list) => ok(res, { auction_date: [...new Set(list.map((a) => a.date))], auctionlist: list.map(auctionOut) });
get('today-auction-list/:lang', (p, res) => auctionList(res, auctionsWhere((a) => a.date === dayStr())));
get('front-upcoming-auction-list/:lang', (p, res) => auctionList(res, auctionsWhere((a) => a.date > dayStr())));
get('live-auction-list-app/:lang/:id', (p, res) => { const a = auctionByAny(p.id); ok(res, { auction_date: a ? [a.date] : [], auctionlist: a ? [auctionOut(a)] : [] }); });
post('get-auction-vehicles-test', (p, res) => {
  const a = auctionByAny(String(p.id || ''));
  if (!a) return fail(res, 'Auction not found.', { auction_vehicles: [], count: 0 });
  const list = auctionVehicles(a).filter((v) => v.v_status === 'Participating');
  ok(res, { auction_vehicles: list.map((v) => vehOut(v, uidOf(p))), count: list.length });
});
post('app-dashboard', (p, res, req) => {
  const uid = uidOf(p), out = (v) => vehOut(v, uid), av = S().vehicles.filter(available);
  const live = auctionsWhere((a) => a.is_live), upcoming = auctionsWhere((a) => !a.is_live && a.start_ms > Date.now());
  ok(res, {
    banners: S().banners.map((b) => `${origin(req)}/uploads/banner/${b}`),
    liveAuctions: live.map((a) => liveAuctionOut(a, uid)), upcomingAuctions: upcoming.map((a) => liveAuctionOut(a, uid)),
    featuredVehicles: av.filter((v) => v.featured).map(out), auctionVehicles: av.filter((v) => v.kind === 'auction').slice(0, 10).map(out),
    futureVehicles: av.filter((v) => v.kind === 'future').slice(0, 10).map(out), buynowVehicles: av.filter((v) => v.kind === 'buynow' || v.buynow_price > 0).slice(0, 10).map(out),
    wishlistVehicles: uid ? wl(uid).slice().reverse().map(vehicle).filter(Boolean).map(out) : [],
    popularBrands: S().makes.map((m) => ({ count: av.filter((v) => v.make === m._id).length, id: m._id, title: m.title, logo: m.logo })),
  });
});

// -- notifications: per user (logged in) or per device id (guest)
const notes = (res, key) => { const l = inbox(key); ok(res, { result: sorted(l, 'created_date', true), totalunread: l.filter((n) => !n.read_status).length }); };
const dropNote = (key, id) => { const l = inbox(key), i = l.findIndex((n) => n.id === id); if (i >= 0) l.splice(i, 1); return i >= 0; };
const cleared = (res, key) => { inbox(key).length = 0; ok(res, { message: 'All notifications cleared.' }); };
get('user-notification-list/:uid/:token', signed((p, u, res) => notes(res, `u:${u._id}`), 'uid'));
get('clear-all-notification/:uid/:token', signed((p, u, res) => cleared(res, `u:${u._id}`), 'uid'));
post('delete-mobile-notification', signed((p, u, res) => (dropNote(`u:${u._id}`, p.id) ? ok(res, { message: 'Notification deleted.' }) : fail(res, 'Notification not found.')), 'buyerid', 'dtoken'));
post('user-notification-list-not-login', (p, res) => (p.device_id ? notes(res, `d:${p.device_id}`) : fail(res, 'device_id is required.')));
post('clear-all-notification-not-login', (p, res) => (p.device_id ? cleared(res, `d:${p.device_id}`) : fail(res, 'device_id is required.')));
post('delete-notification-not-login', (p, res) => {
  const key = Object.keys(S().inbox).find((k) => k.startsWith('d:') && S().inbox[k].some((n) => n.id === p.id));
  if (!key) return fail(res, 'Notification not found.');
  dropNote(key, p.id);
  ok(res, { message: 'Notification deleted.' });
});
post('update-notification-status', (p, res) => {
  const n = Object.values(S().inbox).flat().find((x) => x.id === p.id);
  if (!n) return fail(res, 'Notification not found.');
  n.read_status = int(p.status, 1);
  ok(res, { message: 'Notification updated.' });
});

// -- bid status lists
const took = (v, uid) => v.bidders.includes(uid) || v.prebids.some((b) => b.user_id === uid) || v.live_bids.some((b) => b.bid_by === uid);
const BID_LISTS = {
  'app-user-booked-vehicles': (v, uid) => v.v_status === 'Booked' && v.booked_by === uid,
  'app-user-winning-prebids': (v, uid) => v.v_status === 'Participating' && (latestPrebid(v) || {}).user_id === uid,
  'app-user-not-winning-prebids': (v, uid) => v.v_status === 'Participating' && v.prebids.some((b) => b.user_id === uid) && latestPrebid(v).user_id !== uid,
  'app-user-won-vehicles': (v, uid) => ['Sold-Unpaid', 'Sold'].includes(v.v_status) && v.winner_id === uid,
  'app-user-lost-vehicles': (v, uid) => v.kind === 'auction' && !['Participating', 'Sold on Approval'].includes(v.v_status) && took(v, uid) && v.winner_id !== uid,
  'app-user-on-approval-vehicles': (v, uid) => v.v_status === 'Sold on Approval' && v.winner_id === uid,
};
const vDate = (v) => v.booked_date || v.sold_date || (auctionOf(v) || {}).date || v.created_date;
for (const [path, test] of Object.entries(BID_LISTS)) {
  post(path, signed((p, u, res) => {
    const list = S().vehicles.filter((v) => test(v, u._id) && ageOk(vDate(v), p.age) && matches(p.search, titleOf(v), v.vin));
    const { items, count } = paged(sorted(list, vDate, p.sorttype === undefined || truthy(p.sorttype)), p);
    ok(res, { vehicles: items.map((v) => vehOut(v, u._id)), count });
  }));
}
const approvalAction = (act) => signed((p, u, res) => {
  const v = vehicle(String(p.vehicle_id || ''));
  if (!v || v.v_status !== 'Sold on Approval' || v.winner_id !== u._id) return fail(res, 'Not on approval for you.');
  act(p, u, v, res);
});
post('app-accept-approval-price', approvalAction((p, u, v, res) => {
  if (v.approval_price_status !== 1 || !v.approval_price) return fail(res, 'No price offered yet.');
  Object.assign(v, { v_status: 'Sold-Unpaid', vehicle_status: '2', winner_amount: v.approval_price, approval_price_status: 2, sold_date: dayStr() });
  const inv = createInvoice(u._id, v, v.approval_price);
  ok(res, { message: `Accepted ${money(v.approval_price)}. Invoice ${inv.invoice_no} is due.` });
}));
post('app-send-customer-price-request', approvalAction((p, u, v, res) => {
  const price = Number(p.price);
  if (!(price > (v.winner_amount || 0))) return fail(res, `Offer more than ${money(v.winner_amount || 0)}.`);
  Object.assign(v, { customer_price: Math.round(price), customer_price_status: 1 });
  ok(res, { message: `Offer of ${money(price)} sent.` });
}));

// -- payments: invoices due, history, transactions, Excel exports, pay from balance, invoice PDF
function dueOut(i) {
  const v = vehicle(i.vehicle_id), a = auctionOf(v);
  return { _id: v._id, payment_amount: i.paid, payment_invoice_no: i.invoice_no, permalink: permalinkOf(v), vin: v.vin, auction_date: a ? a.date : i.date,
    auction_index: a ? a.new_index : 0, last_bid: v.winner_amount || v.future_price || 0, lin: i.invoice_no, lin_invoice: i.invoice_no, title: titleOf(v),
    trans_status: i.trans_status, invoice_amount: i.amount, balance_due: i.amount - i.paid, age: String(ageDays(i.date)) };
}
const ofType = (p, fut) => !['0', '1'].includes(String(p.type)) || String(fut ? 1 : 0) === String(p.type);
const filtered = (list, p, dateKey, ...keys) => sorted(list.filter((d) => ageOk(d[dateKey], p.age) && matches(p.search, ...keys.map((k) => d[k]))), dateKey, true);
const dueList = (u, fut, p) => filtered(S().invoices.filter((i) => i.user_id === u._id && (i.is_future ? 1 : 0) === fut && i.amount > i.paid).map(dueOut), p, 'auction_date', 'title', 'vin', 'lin');
const historyList = (u, p) => filtered(S().invoices.filter((i) => i.user_id === u._id && i.paid > 0 && ofType(p, i.is_future)).map((i) => {
  const d = dueOut(i);
  return { ...d, payment_amount: i.paid, featured_image: `${d._id}-1.png`, auction_index: String(d.auction_index), last_bid: String(d.last_bid) };
}), p, 'auction_date', 'title', 'vin', 'lin');
const transactionList = (u, p) => filtered(S().payments.filter((t) => t.user_id === u._id && ofType(p, t.type === '1')).map((t) => {
  const v = vehicle(t.vehicle_id), a = auctionOf(v);
  return { _id: t._id, vin: v.vin, sell_date: a ? a.date : v.booked_date || t.date, auction_no: a ? String(a.new_index) : '', transaction_id: t.transaction_id, payment_date: t.date,
    payment_type: t.mode, particulars: `Payment for invoice ${t.invoice_no} (${titleOf(v)})`, payment_amount: t.amount, permalink: permalinkOf(v), age: String(ageDays(t.date)) };
}), p, 'payment_date', 'particulars', 'vin', 'transaction_id');
const LISTS_OF = {
  'app-user-unpaid-invoices': ['payments', (u, p) => dueList(u, 0, p), 'payment-due', ['lin', 'title', 'vin', 'auction_date', 'last_bid', 'invoice_amount', 'balance_due', 'trans_status']],
  'app-user-booked-vehicles-due': ['payments', (u, p) => dueList(u, 1, p), 'booked-due', ['lin', 'title', 'vin', 'last_bid', 'invoice_amount', 'balance_due']],
  'app-user-payment-history-invoice-view': ['payments', historyList, 'payment-history', ['lin', 'title', 'vin', 'auction_date', 'payment_amount']],
  'app-user-payment-history-transaction-view': ['transactions', transactionList, 'transactions', ['transaction_id', 'payment_date', 'payment_type', 'particulars', 'vin', 'payment_amount']],
};
for (const [path, [key, list, file, cols]] of Object.entries(LISTS_OF)) {
  post(path, signed((p, u, res) => { const { items, count } = paged(list(u, p), p); ok(res, { [key]: items, count }); }));
  post(`${path}-for-excel`, signed((p, u, res, req) => ok(res, { message: 'Your file is ready.', url: saveFile(req, `${file}-${u.buyerId}-${Date.now()}.xls`, 'application/vnd.ms-excel', xls(cols, list(u, p))) })));
}
post('app-user-transporter-request', signed((p, u, res) => {
  const ids = [].concat(p.vehicle_ids || []).map(String);
  const hits = S().invoices.filter((i) => i.user_id === u._id && ids.includes(i.vehicle_id) && i.trans_status === 'Pending');
  if (!hits.length) return fail(res, 'No vehicle waiting for a transporter.');
  hits.forEach((i) => { i.trans_status = 'Requested'; });
  ok(res, { message: `Transporter requested for ${hits.length} vehicle(s).`, payments: [], count: hits.length });
}));
post('app-user-payment-from-balance', signed((p, u, res) => {
  const fut = int(p.is_future) ? 1 : 0;
  const inv = S().invoices.find((i) => i.user_id === u._id && i.vehicle_id === p.vehicle_id && (i.is_future ? 1 : 0) === fut && i.amount > i.paid);
  if (!inv) return fail(res, 'No unpaid invoice for this vehicle.');
  const due = inv.amount - inv.paid, amount = Math.min(int(p.payment_amount) || due, due);
  if (amount <= 0) return fail(res, 'Please enter a valid amount.');
  if (u.onlineaccbalance < amount) return fail(res, `Online balance ${money(u.onlineaccbalance)} is less than ${money(amount)}.`);
  u.onlineaccbalance -= amount;
  inv.paid += amount;
  addPayment(u._id, inv.vehicle_id, amount, 'Online Account');
  S().statements.push({ _id: nid('st'), user_id: u._id, account: 'online', deposit_no: `OA-${S().seq}`, deposit_type: 4, payment_amount: amount, posted_by: fullName(u), posted_date: dayStr(), payment_type: `Invoice ${inv.invoice_no}` });
  const v = vehicle(inv.vehicle_id);
  if (inv.paid >= inv.amount && v.v_status === 'Sold-Unpaid') v.v_status = 'Sold';
  ok(res, { message: `Paid ${money(amount)} on invoice ${inv.invoice_no}.`, payments: [], count: 0 });
}));
post('app-get-payment-transactions', signed((p, u, res, req) => {
  const inv = S().invoices.find((i) => i.user_id === u._id && (i.vehicle_id === p.id || i._id === p.id));
  if (!inv) return fail(res, 'Invoice not found.');
  const v = vehicle(inv.vehicle_id), a = auctionOf(v);
  const lines = [`INVOICE ${inv.invoice_no}`, `Date: ${inv.date}`, '', `Buyer: ${fullName(u)} (buyer ID ${u.buyerId})`, `Email: ${u.email}`, '',
    `Vehicle: ${titleOf(v)}`, `VIN: ${v.vin}`, a ? `Auction: ${a.new_index} on ${a.date}, lot ${v.order}` : `Sale: ${inv.is_future ? 'booking' : 'buy now'}`, '',
    `Invoice amount: ${money(inv.amount)}`, `Paid: ${money(inv.paid)}`, `Balance due: ${money(inv.amount - inv.paid)}`, `Transporter: ${inv.trans_status}`];
  ok(res, { invoice_link: saveFile(req, `invoice-${inv.invoice_no}-${Date.now()}.pdf`, 'application/pdf', pdf(lines)) });
}));

// -- deposit and online account statements and top-ups (a top-up is credited at once)
for (const [path, account, key] of [['app-user-deposit', 'deposit', 'deposit'], ['app-user-online-funds', 'online', 'funds']]) {
  post(path, signed((p, u, res) => {
    const rows = S().statements.filter((r) => r.user_id === u._id && r.account === account).map(({ user_id, account: a, receipt, ...r }) => ({ ...r, age: String(ageDays(r.posted_date)) }));
    const { items, count } = paged(filtered(rows, p, 'posted_date', 'deposit_no', 'payment_type', 'posted_by'), p); // newest first
    ok(res, { [key]: items, count });
  }));
}
for (const [path, account] of [['app-post-customer-deposit-details', 'deposit'], ['app-post-customer-online-deposit-details', 'online']]) {
  post(path, signed((p, u, res) => {
    const amount = Math.round(Number(p.payment_amount));
    if (!(amount > 0)) return fail(res, 'Please enter a valid amount.');
    const m = missing(p, ['bank_name', 'remittance_no']);
    if (m) return fail(res, `Please enter the ${m === 'bank_name' ? 'bank name' : 'remittance number'}.`);
    S().statements.push({ _id: nid('st'), user_id: u._id, account, deposit_no: String(p.remittance_no), deposit_type: 1, payment_amount: amount, posted_by: fullName(u), posted_date: dayStr(), payment_type: `Bank Transfer (${p.bank_name})`, receipt: p.payment_receipt || '' });
    const k = S().settings.credit_per_deposit || 10;
    if (account === 'deposit') Object.assign(u, { depositeamt: u.depositeamt + amount, creditlimit: u.creditlimit + amount * k, maxbidlimit: u.maxbidlimit + amount * k });
    else u.onlineaccbalance += amount;
    ok(res, { message: `${money(amount)} has been added to your ${account === 'deposit' ? 'deposit' : 'online account'}.` });
  }));
}

// -- sell through us: the user's seller vehicle requests
post('app-user-seller-vehicles', signed((p, u, res) => {
  const want = String(p.status || '').trim();
  const list = S().sellers.filter((s) => s.user_id === u._id && (!want || want === 'All Status' || s.sell_status === want)).map(sellerOut)
    .filter((s) => ageOk(s.created_date, p.age) && matches(p.search, s.title, s.vin, s.sv_id));
  const { items, count } = paged(sorted(list, (s) => `${s.created_date}${s._id}`, true), p);
  ok(res, { vehicles: items, count });
}));
const SELLER_FIELDS = ['model', 'year', 'vin', 'exterior_color', 'interior_color', 'body_type', 'engine_type', 'fuel_type', 'drive', 'transmission', 'cylinders', 'odometer', 'specifications', 'primary_damage', 'secondary_damage', 'highlights1', 'highlights2', 'reserve_price', 'makeTitle'];
function sellerFields(b) {
  const out = {};
  for (const f of SELLER_FIELDS) if (b[f] !== undefined) out[f] = b[f];
  if (b.make) out.make = master(b.make) ? b.make : (S().masters.find((m) => m.code === 'MK' && m.title === b.make) || {})._id || '';
  if (Array.isArray(b.image)) out.image = b.image.map(String);
  return out;
}
const sellerReply = (res, s, message) => res.json({ status: true, message, token_valid: 1, url: '', vehicleDetails: sellerOut(s), relatedVehicles: [] });
post('seller-vehicle-request', (b, res) => {
  const u = user(String(b.user_id || '')), f = sellerFields(b);
  if (!u || u.status !== 'active') return fail(res, 'Please log in.', { token_valid: 0 });
  if (!f.make || !f.model || !int(f.year)) return fail(res, 'Enter make, model and year.');
  if (String(f.vin || '').length < 17) return fail(res, 'Enter the 17 character VIN.');
  const s = { _id: nid('sv'), sv_id: `SV-${S().seq}`, user_id: u._id, sell_status: 'New-Request', created_date: dayStr(), image: [], ...f };
  S().sellers.push(s);
  sellerReply(res, s, `Your vehicle has been sent for review (${s.sv_id}).`);
});
post('update-seller-vehicle-details', (b, res) => {
  const s = S().sellers.find((x) => x._id === b._id);
  if (!s) return fail(res, 'Vehicle request not found.');
  if (b.vin !== undefined && String(b.vin).length < 17) return fail(res, 'Enter the 17 character VIN.');
  Object.assign(s, sellerFields(b), { sell_status: String(b.sell_status || s.sell_status).trim(), rejected_reason: b.rejected_reason !== undefined ? b.rejected_reason : s.rejected_reason, updated_by: b.updated_by || '' });
  sellerReply(res, s, `Your vehicle ${s.sv_id} has been updated and sent for review.`);
});

// the older version's account screens (older-account.js)
require('./older-account')(api, store);
// the older version's catalogue screens (older-catalog.js)
require('./older-catalog')(api, store);

// -- wiring
app.use(express.json({ limit: '5mb' }));
app.use(express.urlencoded({ extended: false, limit: '5mb' }));
app.use((req, res, next) => {
  if (!/^\/(uploads|socket\.io)\//.test(req.path)) res.on('finish', () => console.log(`${req.method} ${req.originalUrl} -> ${res.statusCode}`));
  next();
});
app.use('/api', api);
app.use('/api', (req, res) => { console.log(`  (no such endpoint in the stand-in: ${req.method} ${req.originalUrl})`); res.status(404).json({ status: false, message: `Unknown endpoint ${req.path}`, token_valid: 1, url: '' }); });
app.get('/uploads/*', (req, res) => { const name = req.path.split('/').pop(), up = S().uploads.get(name); res.type(up ? up.type : 'image/png').send(up ? up.body : placeholder()); });
app.get('/files/:name', (req, res) => {
  const f = S().files.get(req.params.name);
  if (!f) return res.status(404).send('Not found');
  res.type(f.type).set('Content-Disposition', `inline; filename="${req.params.name}"`).send(f.body);
});
app.post('/__reset', (req, res) => { store.load(); console.log('[reset] state reloaded from data.json'); ok(res, { message: 'State reloaded.' }); });
// lists more vehicles like a seeded one ({from, count}), as the server's admin would
app.post('/__vehicles', (req, res) => {
  const v = vehicle(String(req.body.from || ''));
  if (!v) return fail(res, 'Vehicle not found.');
  const added = Array.from({ length: int(req.body.count, 1) }, () => ({ ...JSON.parse(JSON.stringify(v)), _id: nid('v') }));
  S().vehicles.push(...added);
  ok(res, { vehicles: added.map((x) => x._id) });
});
// publishes a new app version (version_no, update_forcefully, message), as the server's admin would
app.post('/__app-version', (req, res) => { Object.assign(S().appVersion, req.body); ok(res, { appversion: S().appVersion }); });
app.use((err, req, res, next) => { void next; console.error(err); res.status(500).json({ status: false, message: `Server error: ${err.message}`, token_valid: 1, url: '' }); });

const server = http.createServer(app);
const io = new Server(server, { cors: { origin: '*' }, allowEIO3: true });
require('./live')(io, { sellingSeconds: SELLING_SECONDS, lotGapSeconds: LOT_GAP_SECONDS });
server.listen(PORT, HOST, () => console.log(`Server stand-in on http://${HOST}:${PORT} (REST under /api/, socket.io at /socket.io, SELLING_SECONDS=${SELLING_SECONDS})`));
