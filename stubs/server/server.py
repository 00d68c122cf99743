# Stand-in for the mySurau app's server: each reply is computed from data.json and the changes made during the run.
"""Start: python3 stubs/server/server.py [--port 8765] [--data PATH] [--state PATH] [-v]

data.json is read once into a working state (and again on GET /reset); it is never rewritten.
With --state, the working state is also written to that file after every change.
"""
import argparse
import json
import os
import re
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote_plus, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
EVENT_TYPES = {"2": "TARAWIKH", "3": "AIDILFITRI", "4": "AIDILADHA"}  # checksolattype type -> event
lock = threading.Lock()
opts = None
state = {}


def load():
    global state
    with open(opts.data, encoding="utf-8") as f:
        state = json.load(f)
    state.setdefault("checkins", [])
    save()


def save():
    if opts.state:
        with open(opts.state, "w", encoding="utf-8") as f:
            json.dump(state, f, ensure_ascii=False, indent=1)


def num(value, default=0):
    try:
        return int(str(value).strip())
    except ValueError:
        return default


def member(mid):
    return next((m for m in state["members"] if m["id"] == num(mid, None)), None)


def occasion(oid):
    """A Friday week or a special event, by its id."""
    every = state["weeks"] + list(state.get("events", {}).values())
    return next((o for o in every if o["id"] == num(oid, None)), None)


def occasion_for(typ, d):
    """Type 1 is Friday week d; types 2-4 use their event, else week d, else the latest week."""
    if typ not in EVENT_TYPES:
        return occasion(d)
    latest = max(state["weeks"], key=lambda w: w["day"]) if state["weeks"] else None
    return state.get("events", {}).get(EVENT_TYPES[typ]) or occasion(d) or latest


def status_of(o, mid):
    if mid in o.get("committee", []):
        return "10"
    return "1" if mid in o.get("selected", []) or mid in o.get("walkin", []) else "0"


def attend(o, mid, temp=None):
    seen = o.setdefault("attended", {})
    seen[str(mid)] = temp if temp is not None else seen.get(str(mid), "")


def rows(o, ids, kind):
    """Jemaah list rows; every field is a string, as the list screen reads them."""
    out = []
    for mid in ids:
        m = member(mid)
        if not m:
            continue
        invited = "1" if kind in ("selected", "dropped") else "0"
        accepted = o.get("accepted", {}).get(str(mid), "2" if kind == "dropped" else "1")
        out.append({"id": str(mid), "rec_id": str(o["id"] * 1000 + mid), "name": m["name"],
                    "hp_number": m["phone"], "sms_sent": invited, "wa_sent": invited,
                    "code": "J%02d%03d" % (o["id"] % 100, mid),
                    "attended": "1" if str(mid) in o.get("attended", {}) else "0", "accepted": accepted})
    return out


def week(q):
    weeks = sorted(state["weeks"], key=lambda w: w["day"])
    date = q.get("date", "")[:10]
    later = [w for w in weeks if w["day"] >= date] if re.fullmatch(r"\d{4}-\d\d-\d\d", date) else weeks
    return [{"id": w["id"], "day": w["day"]} for w in (later or weeks)]


def checksolattype(q):
    m, o = member(q.get("id")), occasion_for(q.get("type", "1"), q.get("d"))
    row = {"id": num(q.get("id")), "day": o["id"] if o else 0, "name": "", "house_no": "", "street_name": "",
           "hp_number": "", "kariah": "", "not_kariah": "", "status": "-1"}
    if m:
        row.update(name=m["name"], house_no=m["house"], street_name=m["street"], hp_number=m["phone"],
                   kariah="PENDUDUK KARIAH" if m["kariah"] else "",
                   not_kariah="" if m["kariah"] else "BUKAN PENDUDUK")
    if m and o:
        row["status"] = status_of(o, m["id"])
        if row["status"] != "0":
            attend(o, m["id"])
            save()
    return [row]


def checkbyinvitation(q):
    typ = q.get("type", "").replace(" ", "").upper()
    return [{"status": "1" if state.get("by_invitation", {}).get(typ) else "0"}]


def checkin(q):
    m = member(q.get("id"))
    if not m:
        return [{"status": "FAILED"}]
    state["checkins"].append({"type": q.get("type", ""), "id": m["id"], "time": q.get("time", ""),
                              "temp": q.get("temp", "")})
    save()
    return [{"status": "OK"}]


def checkinupdate(q):
    m, typ, temp = member(q.get("id")), q.get("type", "0"), q.get("temp", "")
    if not m:
        return [{"status": "0"}]
    o = occasion_for(typ, q.get("d")) if typ in ("1", "2", "3", "4") else None
    if o:
        attend(o, m["id"], temp)
    else:
        hits = [c for c in state["checkins"] if c["id"] == m["id"] and c["time"] == q.get("time", "")]
        for c in hits:
            c["temp"] = temp
        if not hits:
            state["checkins"].append({"type": typ, "id": m["id"], "time": q.get("time", ""), "temp": temp})
    save()
    return [{"status": "1"}]


def checkbackuplist(q):
    o = occasion(q.get("d"))
    cap = o.get("backup_capacity", 0) if o else 0
    taken = len(o.get("walkin", [])) if o else 0
    return [{"backup_list": cap, "backup_list_balance": max(cap - taken, 0)}]


def savebackuplist(q):
    m, o = member(q.get("id")), occasion(q.get("day"))
    if not (m and o):
        return [{"status": "0"}]
    if status_of(o, m["id"]) == "0":
        if len(o.get("walkin", [])) >= o.get("backup_capacity", 0):
            return [{"status": "0"}]
        o.setdefault("walkin", []).append(m["id"])
    attend(o, m["id"])
    save()
    return [{"status": "1"}]


def jemaah(q):
    o = occasion(q.get("day"))
    kind = {"0": "selected", "1": "dropped", "2": "walkin"}.get(q.get("delisted", "0"))
    return rows(o, o.get(kind, []), kind) if o and kind else []


def committee(q):
    o = occasion(q.get("day"))
    return rows(o, o.get("committee", []), "committee") if o else []


def changepassword(q):
    # The app URL-encodes the password itself before the request encodes it again: decode once more.
    m, pw = member(q.get("user")), unquote_plus(q.get("pass", ""))
    if not m:
        return [{"status": "-1", "message": "Pengguna tidak dijumpai."}]
    if not pw.strip():
        return [{"status": "-1", "message": "Kata laluan tidak boleh kosong."}]
    m["password"] = pw
    save()
    return [{"status": "1", "message": "Kata laluan telah dikemaskini."}]


def reset(q):
    load()
    return [{"status": "1"}]


HANDLERS = {
    "week": week, "checksolattype": checksolattype, "checkbyinvitation": checkbyinvitation,
    "checkin": checkin, "checkinupdate": checkinupdate, "checkbackuplist": checkbackuplist,
    "savebackuplist": savebackuplist, "jemaah": jemaah, "committee": committee,
    "changepassword": changepassword, "reset": reset,
    "invitationmessage": lambda q: [{"invitation_msg": state.get("invitation_msg", "")}],
    "cutofftime": lambda q: [{"cut_off_time": state.get("cut_off_time", "")}],
    "version": lambda q: [{"version": state.get("latest_version", "")}],
    "state": lambda q: state,  # read-only: the working state, for tests
}


class Handler(BaseHTTPRequestHandler):
    def parse_request(self):
        # Tolerate a raw space in the query (an unencoded "time" value): rejoin it as %20.
        parts = self.raw_requestline.split(b" ")
        if len(parts) > 3 and parts[-1].startswith(b"HTTP/"):
            self.raw_requestline = b" ".join([parts[0], b"%20".join(parts[1:-1]), parts[-1]])
        return super().parse_request()

    def do_GET(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        name = url.path.strip("/")
        apk = state.get("apk", "mySurau.apk")
        if name == os.path.basename(apk):
            path = os.path.join(os.path.dirname(os.path.abspath(opts.data)), apk)
            if os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.send(200, f.read(), "application/vnd.android.package-archive")
        if name not in HANDLERS:
            return self.send(404, json.dumps({"error": "not found", "path": url.path}).encode())
        try:
            with lock:
                code, body = 200, HANDLERS[name](q)
        except Exception as e:  # a bad request still gets a JSON array
            code, body = 500, [{"status": "-1", "message": "%s: %s" % (type(e).__name__, e)}]
        self.send(code, json.dumps(body, ensure_ascii=False).encode("utf-8"))

    def send(self, code, data, ctype="application/json; charset=utf-8"):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        if opts.verbose:
            sys.stderr.write("%s\n" % (fmt % args))


def main():
    global opts
    p = argparse.ArgumentParser(description="Stand-in for the mySurau app's server.")
    p.add_argument("--port", type=int, default=8765)
    p.add_argument("--data", default=os.path.join(HERE, "data.json"))
    p.add_argument("--state", help="write the working state to this file after every change")
    p.add_argument("-v", "--verbose", action="store_true", help="log requests to stderr")
    opts = p.parse_args()
    load()
    server = ThreadingHTTPServer(("127.0.0.1", opts.port), Handler)
    print("listening on 127.0.0.1:%d" % server.server_port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
