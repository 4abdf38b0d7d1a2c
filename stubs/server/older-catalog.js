// Stand-in of the app's server for local runs and tests: the older app's catalogue endpoints
// (commons/WebMethod's GET and form calls, Webapi/WebAPIInterface's JSON calls) on the shared
// state: auctions and their vehicles with sort and filter, vehicle details, makes, future and
// buy-now cars, search, the watch list and the vehicle inquiry, in the field names the older
// parsers read (parsers/*). Mounted on the /api router by server.js.
'use strict';

module.exports = (api, store) => {
  const { st, dayStr, user, vehicle, auctionOf, auctionByAny, master, auctionVehicles, auctionOut, permalinkOf, titleOf, lastBid } = store;
  const S = () => st.S;
  const P = (req) => ({ ...req.query, ...(req.body || {}), ...req.params });
  const on = (m, path, fn) => api[m](`/${path}`, (req, res) => fn(P(req), res, `${req.protocol}://${req.get('host')}`));
  const reply = (res, status, message, body = {}) => res.json({ status, message, token_valid: '1', ...body });
  const lc = (s) => String(s || '').trim().toLowerCase();
  const words = (q, ...fields) => lc(q).split(/\s+/).filter(Boolean).every((w) => lc(fields.join(' ')).includes(w));
  const mt = (id) => (master(id) || {}).title || '';
  const iso = (day) => `${day}T00:00:00.000Z`;
  const sold = (v) => ['Sold', 'Sold-Unpaid', 'Sold on Approval', 'Booked'].includes(v.v_status);
  const open = (v) => (v.kind === 'auction' ? v.v_status === 'Participating' : v.v_status === 'Listed-Ready');
  const price = (v) => (v.kind === 'future' ? v.future_price : v.kind === 'buynow' ? v.buynow_price : v.reserve_price);
  const highlights = (v) => [v.highlights1, v.highlights2].filter(Boolean).map((t) => ({ title: t, title_ar: t, description: t, description_ar: t }));
  // a user id with the token of one of its logins; a guest (no id) is told to log in, a wrong token
  // gets the older app's invalid-session value ("0" on GET, "false" on POST)
  const signed = (res, uid, token, invalid, fn) => {
    if (!uid) return reply(res, false, 'Please log in first.');
    const u = user(String(uid));
    if (!u || !u.tokens.includes(String(token))) return res.json({ status: false, message: 'Your session has expired. Please log in again.', token_valid: invalid });
    return fn(u);
  };

  // -- shapes
  const base = (v) => ({
    vehicle_id: v._id, _id: v._id, permalink: permalinkOf(v), vehicle_permalink: permalinkOf(v), title: titleOf(v), vehicle_title: titleOf(v),
    vin: v.vin, lot_no: String(v.order || ''), reserve_price: String(price(v) || 0), featured_image: `uploads/${v._id}-1.png`,
    auction_id: v.auction_id || '', status: open(v) ? '1' : '0', highlights: highlights(v),
  });
  const auctionVehicle = (v) => {
    const lb = lastBid(v);
    return {
      ...base(v), make_id: v.make, model_id: v.model, odometer: String(v.odometer || 0), year: v.year, bid_starting: v.bid_starting, bid_increment: v.bid_increment,
      primary_damage: v.primary_damage, secondary_damage: v.secondary_damage, engine_type: v.engine_type, transmission: v.transmission, specification: v.specification,
      doc_type: v.document_type, reserve_price: v.reserve_price, order: v.order || 0, car_status: v.v_status, vehicle_status: v.v_status,
      vehicle_status_code: sold(v) ? 3 : 1, max_bid_amount: v.winner_amount || (lb ? lb.bid_amount : 0), max_bidder_id: v.winner_id || (lb ? lb.bid_by : ''),
    };
  };
  const vehicleData = (v, origin) => ({
    _id: v._id, auction_id: v.auction_id || '', permalink: permalinkOf(v), in_liveauction: (auctionOf(v) || {}).is_live && open(v) ? '1' : '0',
    available_date: v.arrival_date ? iso(v.arrival_date) : '', make_id: mt(v.make), model_id: mt(v.model), lot_no: String(v.order || ''),
    odometer: `${v.odometer || 0} ${v.odometer_type || 'KM'}`, primary_damage: v.primary_damage, doc_type: v.document_type, year: v.year, reserve_price: price(v) || 0,
    vehicle_status: sold(v) ? 3 : v.kind === 'auction' ? 1 : 0, vehicle_type: { auction: 1, future: 2, buynow: 3 }[v.kind] || 1, vehicle_buynowbids: v.kind === 'buynow' ? v.buynow_price : 0,
    sold: v.winner_amount ? { bid_amount: v.winner_amount } : undefined,
    vehicle_prebids: v.prebids.map((p) => ({ start_bid: p.start_bid || p.amount, end_bid: p.end_bid || p.amount, bid_by: p.user_id, created_date: iso(p.date) })),
    other_images: [1, 2, 3].map((n) => `${process.env.PUBLIC_URL || origin}/uploads/${v._id}-${n}.png`), highlights: highlights(v),
  });

  // -- auctions (today-auction-list is the current app's route, same shape)
  on('get', 'upcoming-auction-list', (p, res) => {
    const list = S().auctions.filter((a) => !a.completed && a.date > dayStr()).sort((x, y) => x.start_ms - y.start_ms);
    reply(res, true, '', { auction_date: [...new Set(list.map((a) => a.date))], auctionlist: list.map(auctionOut) });
  });
  // an auction's vehicles: search = category titles (make, model, year, body type, colour, damage),
  // search_make/search_model (ids) and search_year; sortby 1..10 as the sort menu's items
  const SORTS = [(v) => v.order, (v) => v.year, (v) => mt(v.make), (v) => v.bid_starting, (v) => Number(v.odometer || 0)];
  const auctionVehiclesOut = (p, res) => {
    const a = auctionByAny(String(p.id || ''));
    if (!a) return reply(res, false, 'Auction not found.', { auction_vehicles: [] });
    const cats = (Array.isArray(p.search) ? p.search : []).map(lc);
    let list = auctionVehicles(a).filter((v) => (!p.search_make || v.make === p.search_make) && (!p.search_model || v.model === p.search_model)
      && (!p.search_year || String(v.year) === String(p.search_year))
      && (!cats.length || [mt(v.make), mt(v.model), v.year, v.body_type, v.exterior_color, v.primary_damage].some((x) => cats.includes(lc(x)))));
    const n = parseInt(p.sortby, 10) || 1, key = SORTS[Math.floor((Math.min(Math.max(n, 1), 10) - 1) / 2)];
    // odd: ascending, even: descending, except year (3: newest first)
    const desc = (n % 2 === 0) !== (n === 3 || n === 4);
    list = list.slice().sort((x, y) => (key(x) < key(y) ? -1 : key(x) > key(y) ? 1 : 0));
    if (desc) list.reverse();
    reply(res, true, '', { auction_vehicles: list.map(auctionVehicle) });
  };
  on('post', 'get-auction-vehicles', auctionVehiclesOut);
  on('post', 'filter-auction-vehicles', auctionVehiclesOut);
  // the older filter screen's categories with their vehicle counts in that auction
  on('get', 'get-filter-data/:id/:lang', (p, res) => {
    const a = auctionByAny(String(p.id || ''));
    if (!a) return reply(res, false, 'Auction not found.', { data: [] });
    const vs = auctionVehicles(a), group = (propname, f) => {
      const n = {};
      for (const v of vs) n[f(v)] = (n[f(v)] || 0) + 1;
      return { propname, propdata: Object.keys(n).sort().map((title) => ({ title, totalrecord: String(n[title]) })) };
    };
    reply(res, true, '', { data: [group('Make', (v) => mt(v.make)), group('Year', (v) => String(v.year)), group('Body Type', (v) => v.body_type)] });
  });

  // -- vehicles
  on('get', 'vehicles-details/:id/:lang/mobile', (p, res, origin) => {
    const v = S().vehicles.find((x) => x._id === p.id || permalinkOf(x) === p.id);
    if (!v) return reply(res, false, 'Vehicle not found.', { vehicle_list: [] });
    reply(res, true, '', { vehicle_list: [vehicleData(v, origin)] });
  });
  // makes with future (type 2) or buy-now (type 3) cars on offer
  const kindOf = (type) => (String(type) === '2' ? 'future' : 'buynow');
  on('get', 'get-make-vehicles/:type/:lang', (p, res) => {
    const vs = S().vehicles.filter((v) => v.kind === kindOf(p.type) && open(v));
    const makes = [...new Set(vs.map((v) => v.make))].map(master).filter(Boolean).sort((x, y) => (x.title < y.title ? -1 : 1));
    reply(res, true, '', { vehicle_list: makes.map((m) => ({ make_id: m._id, name: m.title, image: `uploads/${m.title.toLowerCase()}.png` })) });
  });
  on('post', 'get-vehicle-details-by-make', (p, res) => {
    const list = S().vehicles.filter((v) => v.kind === kindOf(p.vehicle_type) && (!p.make_id || v.make === p.make_id) && words(p.search, titleOf(v), v.vin));
    reply(res, true, '', { result: list.map(base) });
  });
  on('post', 'search-vehicles', (p, res) => {
    const list = S().vehicles.filter((v) => open(v) && words(p.search, titleOf(v), v.vin, v.body_type, v.exterior_color));
    reply(res, true, list.length ? '' : 'No vehicles match your search.', { result: list.map(base) });
  });
  on('post', 'post-vehicle-inquiry', (p, res) => {
    const v = vehicle(String(p.vehicle_id || ''));
    if (!v) return reply(res, false, 'Vehicle not found.');
    if (!lc(p.name) || !/^[^\s@]+@[^\s@]+\.[^\s@]+$/.test(String(p.email || ''))) return reply(res, false, 'Please enter your name and a valid email address.');
    (S().inquiries = S().inquiries || []).push({ ...p, date: new Date().toISOString() });
    console.log(`Vehicle inquiry about ${v._id} from ${p.name} <${p.email}>, ${p.telephone}: ${p.description}`);
    reply(res, true, `Thank you, ${String(p.name).trim()}. We will call you back at ${p.telephone} about the ${titleOf(v)}.`);
  });

  // a future car's offer (a pre-bid range); the details show the last one's ending amount
  on('post', 'post-pre-bid', (p, res) => signed(res, p.buyerid, p.dtoken, 'false', (u) => {
    const v = vehicle(String(p.vehicle_id || '')), start = parseInt(p.start_bid, 10) || 0, end = parseInt(p.end_bid, 10) || 0;
    if (!v || v.kind !== 'future' || !open(v)) return reply(res, false, 'This car takes no offers.');
    if (start <= 0 || end < start) return reply(res, false, 'The ending amount must be at least the starting amount.');
    v.prebids.push({ user_id: u._id, amount: end, start_bid: start, end_bid: end, date: dayStr() });
    reply(res, true, `Your offer of AED ${start} to ${end} for the ${titleOf(v)} has been sent.`);
  }));

  // -- watch list (the same wishlists as the current app's)
  const wl = (uid) => (S().wishlists[uid] = S().wishlists[uid] || []);
  on('get', 'get-wishlist/:uid/:lang/:token', (p, res) => signed(res, p.uid, p.token, '0', (u) => {
    const list = wl(u._id).slice().reverse().map(vehicle).filter(Boolean);
    reply(res, true, '', { wishlist_list: list.map((v) => ({ ...base(v), vehicle_status: sold(v) ? '3' : '1', comming_date: iso((auctionOf(v) || {}).date || v.arrival_date || v.created_date) })) });
  }));
  on('post', 'get-to-wishlist', (p, res) => signed(res, p.user_id, p.dtoken, 'false', (u) => {
    const v = vehicle(String(p.vehicle_id || ''));
    reply(res, true, '', { result: v && wl(u._id).includes(v._id) ? { title: titleOf(v), totalrecord: String(wl(u._id).length) } : null });
  }));
  on('post', 'post-to-wishlist', (p, res) => signed(res, p.user_id, p.dtoken, 'false', (u) => {
    const v = vehicle(String(p.vehicle_id || ''));
    if (!v) return reply(res, false, 'Vehicle not found.');
    const list = wl(u._id), at = list.indexOf(v._id);
    if (at >= 0) list.splice(at, 1); else list.push(v._id);
    reply(res, true, at >= 0 ? 'Removed from your watch list.' : 'Added to your watch list.', { wishlist: at >= 0 ? null : { title: titleOf(v), totalrecord: String(list.length) } });
  }));
};
