// Stand-in of the app's server for local runs and tests: the in-memory state, seeded from
// data.json, and the JSON shapes the app's models read (ui/models/*.kt).
'use strict';
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const DATA_FILE = process.env.DATA_FILE || path.join(__dirname, 'data.json');
const DUBAI_MS = 4 * 3600 * 1000; // the app reads auction dates and times as Asia/Dubai (UTC+4, no DST)
const DAY_MS = 86400000;

const st = { S: null };

// -- time
const local = (ms = Date.now()) => new Date(ms + DUBAI_MS); // read with getUTC*/toISOString
const ymd = (d) => d.toISOString().slice(0, 10);
const dayStr = (days = 0) => ymd(local(Date.now() + days * DAY_MS));
const iso = (ms) => local(ms).toISOString(); // the server's (Dubai) time, with the literal Z that the app's formats read
const ageDays = (date) => (date ? Math.floor((Date.parse(dayStr()) - Date.parse(date)) / DAY_MS) : 0);

// The age filter of the list screens: "30", "60", "90" = at most that many days old,
// "180" = 91..180 days, "181" = more than 180 days.
function ageOk(date, age) {
  if (!age) return true;
  const a = ageDays(date), n = parseInt(age, 10);
  if (n === 180) return a > 90 && a <= 180;
  if (n === 181) return a > 180;
  return isNaN(n) || a <= n;
}

function resolveAuctionTime(a) {
  const today = local();
  const base = Date.UTC(today.getUTCFullYear(), today.getUTCMonth(), today.getUTCDate() + (a.day || 0));
  let t;
  const rel = /^([+-]\d+)m$/.exec(a.time || '');
  if (rel) {
    t = Math.floor((today.getTime() + (a.day || 0) * DAY_MS + parseInt(rel[1], 10) * 60000) / 60000) * 60000;
    t = Math.min(Math.max(t, base), base + DAY_MS - 60000); // stay on the auction's day
  } else {
    const [h, m] = (a.time || '10:00').split(':').map(Number);
    t = base + (h * 60 + m) * 60000;
  }
  const d = new Date(t);
  a.date = ymd(d);
  a.hm = d.toISOString().slice(11, 16);
  a.start_ms = t - DUBAI_MS;
}

// -- load / reset
function load() {
  const d = JSON.parse(fs.readFileSync(DATA_FILE, 'utf8'));
  const S = {
    settings: d.settings || {}, appVersion: d.app_version, countries: d.countries, locations: d.locations,
    cms: d.cms, banners: d.banners, makes: d.makes, users: d.users, auctions: d.auctions, vehicles: d.vehicles,
    invoices: d.invoices, payments: [], statements: [], wishlists: d.wishlists || {}, sellers: [],
    notificationSeed: d.notifications || [], inbox: {}, devices: {}, contacts: [], mails: [],
    uploads: new Map(), files: new Map(), seq: 1000,
    // the older screens' state: buy-now offers and FAQ
    buynowRequests: (d.buynow_requests || []).map((r) => ({ ...r, date: dayStr(r.day || 0) })), faqs: d.faqs || [],
  };
  st.S = S;
  // master lists: makes and models with their ids, the rest expanded from titles
  const m = [];
  const item = (id, code, title, parent = '') => ({ opening_debit: 0, opening_credit: 0, status: 1, _id: id, parent_id: parent, code, title, title_ar: title, __v: 0 });
  for (const mk of d.makes) {
    m.push(item(mk._id, 'MK', mk.title));
    for (const md of mk.models) m.push(item(md._id, 'MD', md.title, mk._id));
  }
  for (const [code, list] of Object.entries(d.masters)) {
    let titles = list;
    if (typeof list === 'string') { const [a, b] = list.split('-').map(Number); titles = []; for (let y = b; y >= a; y--) titles.push(String(y)); }
    titles.forEach((t, i) => m.push(item(`${code.toLowerCase()}${i + 1}`, code, t)));
  }
  S.masters = m;
  for (const u of S.users) Object.assign(u, { status: 'active', tokens: [], created_date: u.created_date || dayStr(-100) });
  for (const a of S.auctions) {
    resolveAuctionTime(a);
    a.is_live = a.live ? 1 : 0;
    a.is_paused = a.paused ? 2 : 0;
    a.completed = !!a.completed;
  }
  for (const v of S.vehicles) {
    Object.assign(v, { ...d.vehicle_defaults, ...v });
    const a = auctionOf(v);
    v.kind = v.kind || 'auction';
    v.v_status = v.v_status || (v.kind === 'auction' ? (a && a.completed ? 'Listed-Ready' : 'Participating') : 'Listed-Ready');
    v.vehicle_status = ['Sold-Unpaid', 'Sold'].includes(v.v_status) ? '2' : v.v_status === 'Booked' ? '3' : '1';
    v.prebids = (v.prebids || []).map((p) => ({ ...p, date: dayStr(p.day || 0) }));
    v.live_bids = (v.live_bids || []).map((b) => ({ bid_type: '3', ...b }));
    v.bidders = v.bidders || [];
    v.created_date = dayStr(-14);
    if (v.booked_day !== undefined) v.booked_date = dayStr(v.booked_day);
    if (v.arrival_day !== undefined) v.arrival_date = dayStr(v.arrival_day);
  }
  for (const a of S.auctions) if (a.is_live) startVehicle(a, firstOpen(a));
  for (const i of S.invoices) {
    i.date = dayStr(i.day || 0);
    i.is_future = i.is_future || 0;
    const v = vehicle(i.vehicle_id);
    if (i.paid >= i.amount && v.v_status === 'Sold-Unpaid') v.v_status = 'Sold';
  }
  for (const p of d.payments || []) addPayment(p.user_id, p.vehicle_id, p.amount, p.mode, dayStr(p.day || 0));
  for (const r of d.statements || []) S.statements.push({ _id: nid('st'), user_id: r.user_id, account: r.account, deposit_no: r.no, deposit_type: r.type, payment_amount: r.amount, posted_by: r.posted_by || fullName(user(r.user_id)), posted_date: dayStr(r.day || 0), payment_type: r.payment_type });
  for (const s of d.seller_vehicles || []) S.sellers.push({ ...s, created_date: dayStr(s.day || 0) });
  return S;
}

const nid = (p) => `${p}${++st.S.seq}`;
const user = (id) => st.S.users.find((u) => u._id === id);
const vehicle = (id) => st.S.vehicles.find((v) => v._id === id);
const auctionOf = (v) => (v && v.auction_id ? st.S.auctions.find((a) => a._id === v.auction_id) : null);
const auctionByAny = (id) => st.S.auctions.find((a) => a._id === id || String(a.new_index) === String(id));
const master = (id) => st.S.masters.find((m) => m._id === id);
const fullName = (u) => (u ? `${u.firstname} ${u.lastname}` : '');
const auctionVehicles = (a) => st.S.vehicles.filter((v) => v.auction_id === a._id).sort((x, y) => x.order - y.order);
const firstOpen = (a) => auctionVehicles(a).find((v) => v.v_status === 'Participating');
const running = (a) => (a.running_id ? vehicle(a.running_id) : null);

// Makes a vehicle the running lot of a live auction (null: the auction has no lot left).
function startVehicle(a, v) {
  a.running_id = v ? v._id : '';
  a.remaining = null;
}

function addPayment(uid, vid, amount, mode, date = dayStr()) {
  const inv = st.S.invoices.find((i) => i.vehicle_id === vid && i.user_id === uid);
  const p = { _id: nid('pay'), user_id: uid, vehicle_id: vid, amount, mode, date, transaction_id: `TR${st.S.seq}`, type: inv && inv.is_future ? '1' : '0', invoice_no: inv ? inv.invoice_no : '' };
  st.S.payments.push(p);
  return p;
}

function createInvoice(uid, v, amount, isFuture = 0) {
  const n = Math.max(24000, ...st.S.invoices.map((i) => parseInt(i.invoice_no, 10) || 0)) + 1;
  const inv = { _id: nid('inv'), user_id: uid, vehicle_id: v._id, invoice_no: String(n), amount, paid: 0, date: dayStr(), trans_status: 'Pending', is_future: isFuture };
  st.S.invoices.push(inv);
  return inv;
}

// -- notifications
// Each user (key "u:<id>") or guest device ("d:<device id>") gets its own copy of the seeded
// notifications on first use, so reading, deleting and clearing act per recipient.
function inbox(key) {
  const S = st.S;
  if (!S.inbox[key]) {
    const uid = key.startsWith('u:') ? key.slice(2) : null;
    S.inbox[key] = S.notificationSeed.filter((n) => n.to === '*' || (uid && n.to === uid)).map((n) => ({
      id: nid('n'), title: n.title, message: n.message, read_status: n.read || 0, type_value: n.type || '', content_id: n.content_id || '',
      created_date: iso(Date.now() + (n.minutes || 0) * 60000),
    }));
  }
  return S.inbox[key];
}
function notify(uid, title, message, type = '', contentId = '') {
  inbox(`u:${uid}`).unshift({ id: nid('n'), title, message, read_status: 0, type_value: type, content_id: contentId, created_date: iso(Date.now()) });
}

// -- output shapes
function dueOf(u, fut) {
  return st.S.invoices.filter((i) => i.user_id === u._id && (i.is_future ? 1 : 0) === fut).reduce((s, i) => s + (i.amount - i.paid), 0);
}

function userOut(u, token) {
  return {
    _id: u._id, customer_id: u.buyerId || '', created_date: u.created_date, modified_date: u.modified_date || u.created_date,
    firstname: u.firstname || '', lastname: u.lastname || '', email: u.email || '', password: '', addr1: u.addr1 || '', country: u.country || '',
    state: u.state || '', city: u.city || '', phoneNumber: u.phoneNumber || '', buyertype: u.buyertype || '1', buyerId: u.buyerId || '', usertype: 'user',
    creditlimit: u.creditlimit || 0, depositeamt: u.depositeamt || 0, lastlogin_datetime: u.lastlogin || '',
    token: token !== undefined ? token : (u.tokens[u.tokens.length - 1] || ''), picture: u.picture || '', user_status: u.status,
    onlineaccbalance: u.onlineaccbalance || 0, maxbidlimit: u.maxbidlimit || 0, totaldue: dueOf(u, 0), id_no: u.id_no || '', dob: u.dob || '',
    id_expiration: u.id_expiration || '', id_type: u.id_type || '', paddle_number: u.paddle_number || 0, totalfuturedue: dueOf(u, 1),
    companyName: u.companyName || '', addr2: u.addr2 || '', zipcode: u.zipcode || '', seller: u.seller || 0,
  };
}

function latestPrebid(v) { return v.prebids.length ? v.prebids[v.prebids.length - 1] : null; }
function lastBid(v) { return v.live_bids.length ? v.live_bids[v.live_bids.length - 1] : null; }
function userPrebid(v, uid) { return v.prebids.filter((p) => p.user_id === uid).reduce((m, p) => Math.max(m, p.amount), 0); }
const permalinkOf = (v) => `${v.year}-${(master(v.make) || {}).title}-${(master(v.model) || {}).title}-${v._id}`.toLowerCase().replace(/[^a-z0-9]+/g, '-');
const titleOf = (v) => `${v.year} ${(master(v.make) || {}).title || ''} ${(master(v.model) || {}).title || ''}`.trim();

function vehOut(v, uid = '') {
  const a = auctionOf(v), lp = latestPrebid(v), lb = lastBid(v), img = [1, 2, 3].map((n) => `${v._id}-${n}.png`);
  const inv = st.S.invoices.find((i) => i.vehicle_id === v._id && (!uid || i.user_id === uid));
  // the stored fields (vehicle_defaults of data.json filled in) less the internal ones and the
  // make/model ids, whose keys VehicleModel reads as alternate names of the titles
  const { make, model, order, kind, prebids, live_bids, bidders, auction_id, ...rest } = v;
  return {
    ...rest, vehicle_id: v._id, title: titleOf(v), highlights1_title: v.highlights1, highlights2_title: v.highlights2, highlights: [v.highlights1, v.highlights2],
    auction_index: a ? a.new_index : 0, is_buynow: kind === 'buynow' || v.buynow_price > 0 ? 1 : 0, is_in_live: a && a.is_live && v.v_status === 'Participating' ? 1 : 0,
    is_future: kind === 'future' ? 1 : 0, latest_prebid: lp ? lp.amount : 0, prebid_userid: lp ? lp.user_id : '', permalink: permalinkOf(v), vehicle_type: 1,
    make_title: (master(make) || {}).title || '', model_title: (master(model) || {}).title || '', make_id: make, model_id: model, odometer: String(v.odometer || 0),
    featured_image: img[0], other_images: img, auction_date: a ? a.date : '', auction_time: a ? a.hm : '', orderNo: String(order || ''), new_index: String(order || ''),
    lot_no: String(order || ''), fuel: v.fuel_type, drive_type: v.drive, trans_status: inv ? inv.trans_status : '', lin_invoice: inv ? inv.invoice_no : '',
    lin: inv ? parseInt(inv.invoice_no, 10) : 0, last_bid: v.winner_amount || (lb ? lb.bid_amount : 0), prebid_amount: uid ? userPrebid(v, uid) : 0,
    vehicle_price: v.future_price || v.buynow_price || v.winner_amount || 0, winner_amount: v.winner_amount || (lp ? lp.amount : 0), arrival_date: v.arrival_date || '',
    wishlisted: !!uid && (st.S.wishlists[uid] || []).includes(v._id), diff_seconds: a ? Math.round((a.start_ms - Date.now()) / 1000) : 0,
  };
}

function approvalStatus(v) {
  const b = v && lastBid(v);
  return b ? (b.bid_amount >= v.reserve_price ? 1 : 2) : 0;
}

function auctionOut(a) {
  const loc = st.S.locations.find((l) => l._id === a.location) || {};
  const v = running(a);
  return {
    _id: a._id, location_id: loc.address || '',
    // the older app's fields: status 1 once the auction has started, auction_status 2 once it is over
    status: a.is_live ? 1 : 0, auction_status: a.completed ? 2 : a.is_live ? 1 : 0, warehouse_id: loc.title || '',
    totalvehicles: String(auctionVehicles(a).length), vehicle_id: v ? v._id : '', is_live: a.is_live, actual_live: a.is_live,
    auction_time: a.hm, auction_date: a.date, new_index: a.new_index, is_paused: a.is_paused, pause_message: a.pause_message || '',
    location_latitude: loc.lat || '', location_longitude: loc.lng || '', approval_status: approvalStatus(v),
    vehicle_bids: v ? v.live_bids.map((b) => ({ bid_amount: b.bid_amount, bid_by: b.bid_by, bid_type: b.bid_type || '3', customer_id: (user(b.bid_by) || {}).buyerId || '', sold_type: '', sold_date: '' })) : [],
  };
}

function liveAuctionOut(a, uid) {
  const vs = auctionVehicles(a);
  return { _id: a._id, auction_date: a.date, auction_time: a.hm, description: a.title, auction_index: String(a.new_index), total_vehicles: vs.length, vehicles: vs.map((v) => vehOut(v, uid)) };
}

function locationOut(l) {
  return { auction_name: l.title, general_manager: l.general_manager, regional_manager: l.regional_manager, description: `${l.address}. ${l.description}`, description_ar: l.address, warehouse_phone: l.phone };
}

function sellerOut(s) {
  // drops the keys that would collide with VehicleModel's alternate names (make, model, image)
  const { make, model, image, specifications, makeTitle, day, ...rest } = s;
  const makeTitle2 = (master(make) || {}).title || makeTitle || '';
  return { ...rest, make_id: make || '', make_title: makeTitle2, model_title: model || '', year: parseInt(s.year, 10) || 0, title: `${s.year} ${makeTitle2} ${model || ''}`,
    specification: specifications || '', cylinders: String(s.cylinders || ''), odometer: String(s.odometer || ''), odometer_type: 'KM',
    highlights: [s.highlights1 || '', s.highlights2 || ''], reserve_price: parseInt(s.reserve_price, 10) || 0, other_images: image || [], rejected_reason: s.rejected_reason || '' };
}

const newToken = () => crypto.randomBytes(16).toString('hex');

module.exports = {
  st, load, dayStr, ageDays, ageOk, iso, nid, user, vehicle, auctionOf, auctionByAny, master, fullName, auctionVehicles, firstOpen, running,
  startVehicle, addPayment, createInvoice, inbox, notify, userOut, vehOut, auctionOut, liveAuctionOut, locationOut, sellerOut, latestPrebid,
  lastBid, userPrebid, approvalStatus, titleOf, newToken, permalinkOf,
};
