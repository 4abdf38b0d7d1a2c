// Stand-in of the app's server for local runs and tests: the live auctions over socket.io, with
// the events that network/SocketIOManager.java listens for and the `placebid` it emits.
// Each live auction has a running lot, its bids and a selling timer. The timer ticks once a
// second while at least one socket client is connected and the auction is not paused; an
// accepted bid restarts it; at zero the lot is settled and the next one starts.
'use strict';
const store = require('./store');

module.exports = function live(io, { sellingSeconds, lotGapSeconds }) {
  let ticker = null;
  const S = () => store.st.S;
  const start = () => { if (!ticker) ticker = setInterval(tick, 1000); };
  const stop = () => { clearInterval(ticker); ticker = null; };

  function tick() {
    if (io.engine.clientsCount === 0) return stop();
    for (const a of S().auctions) {
      if (!a.is_live || a.is_paused === 2 || !a.running_id) continue;
      if (a.resume_at && Date.now() < a.resume_at) continue;
      if (a.remaining == null) a.remaining = sellingSeconds;
      a.remaining -= 1;
      io.emit(`getSellingSocket_${a._id}`, Math.max(a.remaining, 0));
      if (a.remaining <= 0) settle(a);
    }
  }

  // Settles the running lot: no bid = unsold (Listed-Ready), a bid under the reserve = Sold on
  // Approval, else Sold-Unpaid with an invoice for the winner.
  function settle(a) {
    const v = store.running(a);
    const b = store.lastBid(v);
    let status = 'Listed-Ready', winner = '';
    if (b) {
      winner = b.bid_by;
      v.winner_id = winner;
      v.winner_amount = b.bid_amount;
      if (b.bid_amount >= (v.reserve_price || 0)) {
        status = 'Sold-Unpaid';
        v.vehicle_status = '2';
        v.sold_date = store.dayStr();
        const inv = store.createInvoice(winner, v, b.bid_amount);
        store.notify(winner, 'Congratulations, you won', `You won the ${store.titleOf(v)} for AED ${b.bid_amount}. Invoice ${inv.invoice_no} is due.`, 'won_buynow_car', v._id);
      } else {
        status = 'Sold on Approval';
        v.approval_price = v.reserve_price;
        v.approval_price_status = 1;
        store.notify(winner, 'Your bid is on approval', `Your bid of AED ${b.bid_amount} on the ${store.titleOf(v)} awaits the seller's approval.`, 'approval', v._id);
      }
    }
    v.v_status = status;
    const next = store.firstOpen(a);
    const result = { winnerid: winner, won: b ? 1 : 0, complete_auction: next ? 0 : 1, status, vehicle_id: v._id, amount: b ? b.bid_amount : 0 };
    console.log(`[live] auction ${a._id} lot ${v.order} (${v._id}) settled:`, JSON.stringify(result));
    io.emit(`disablebid_${a._id}`);
    io.emit(`nextvehicle-complete-auction-${a._id}`, result);
    if (next) {
      store.startVehicle(a, next);
      a.resume_at = Date.now() + lotGapSeconds * 1000;
    } else {
      a.is_live = 0;
      a.completed = true;
      store.startVehicle(a, null);
    }
  }

  function placeBid(socket, raw) {
    let p = raw;
    if (typeof p === 'string') { try { p = JSON.parse(p); } catch (e) { p = null; } }
    const a = p && store.auctionByAny(String(p.auction_id || ''));
    const u = p && store.user(String(p.buyerid || ''));
    const amount = p ? Math.round(Number(p.bidamount)) : 0;
    const say = (why) => console.log(`[live] placebid ${JSON.stringify(p)} -> ${why}`);
    if (!a || !u || !(amount > 0)) return say('ignored: unknown auction/user or no amount');
    const id = a._id;
    if (!a.is_live || !a.running_id) { socket.emit(`disablebid_${id}`); return say('auction not live'); }
    if (a.is_paused === 2) { socket.emit(`update-pause-start-auction-${id}`, { message: a.pause_message || '', type: 2 }); return say('auction paused'); }
    const v = store.running(a);
    const current = store.lastBid(v);
    const resync = () => current && socket.emit(`latest-bid-data_${id}`, current.bid_by, current.bid_amount);
    if (!(u.depositeamt > 0)) { io.emit('no-deposit-add', u._id); return say('no deposit'); }
    if (p.new_index !== undefined && p.new_index !== null && p.new_index !== '' && String(p.new_index) !== String(v.order)) { resync(); return say(`stale lot ${p.new_index}, running ${v.order}`); }
    const min = current ? current.bid_amount + (v.bid_increment || 500) : v.bid_starting;
    if (amount < min) { resync(); return say(`below minimum ${min}`); }
    if (amount > (u.creditlimit || 0) || (u.maxbidlimit && amount > u.maxbidlimit)) { io.emit('reached-credit-limit', u._id); return say('over credit limit'); }
    const before = store.approvalStatus(v);
    v.live_bids.push({ bid_amount: amount, bid_by: u._id, bid_type: '3', customer_id: u.buyerId });
    if (!v.bidders.includes(u._id)) v.bidders.push(u._id);
    a.remaining = sellingSeconds;
    say('accepted');
    io.emit(`backend-bid-placed_${id}`, amount, u._id);
    io.emit(`latest-bid-data_${id}`, u._id, amount);
    const after = store.approvalStatus(v);
    if (after !== before) io.emit(`update-vehicle-status_${id}`, { type: after });
  }

  io.on('connection', (socket) => {
    start();
    socket.on('placebid', (payload) => placeBid(socket, payload));
  });
  return { stop };
};
