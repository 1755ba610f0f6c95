// Stand-in for the game's servers, which are not part of this project and are not rebuilt: the
// login server (/zzs/...), the game server (/wgj/c) and the sign-in server of the login and pay
// web SDK (/server/...). It listens on loopback only and speaks the client's transport: form field
// j or z, DES then Base64 in, zlib(DES(JSON)) out with "status" in every reply; the two download
// paths and the APK (an empty zip) send a raw zip with Content-Length and Range. It keeps the state that later replies show
// (accounts, sessions, roles, chat lines heard, letters, friends and applications, GM questions, the bag, a faction made and its members,
// the faction applied to and its mission, the sign-ups and the bet of the sect and war events, gifts taken,
// the caravan, the pets and their lineup, quests given up or done, the cycle task, skills); every other reply comes from
// the plain table replies.json beside this file. It has no game rules.
package standin;

import com.belnedex.game.base.GameConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer implements HttpHandler {
    /** The table's path, read from the project folder. */
    public static final String TABLE = "stubs/standin/replies.json";

    HttpServer server;
    JSONObject table;
    JSONObject ids;
    SecretKey key;
    boolean log;

    // state: login name -> {uid, p}; uid -> session id; uid -> roles; uid -> chosen role;
    // role pid -> {bag, friends, letters, faction, notice}; access token -> uid; chat lines
    Map<String, JSONObject> accounts = new HashMap<String, JSONObject>();
    Map<Integer, String> sessions = new HashMap<Integer, String>();
    Map<Integer, JSONArray> roles = new HashMap<Integer, JSONArray>();
    Map<Integer, JSONObject> chosen = new HashMap<Integer, JSONObject>();
    Map<Integer, JSONObject> stores = new HashMap<Integer, JSONObject>();
    Map<String, Integer> tokens = new HashMap<String, Integer>();
    JSONArray chat = new JSONArray();
    JSONArray auction;
    /** Every action asked for so far (t, or the path's last part). */
    public final java.util.Set<String> asked = java.util.concurrent.ConcurrentHashMap.newKeySet();
    int nextUid = 1001;
    int nextPid;
    int nextId = 1000;

    /** Starts on 127.0.0.1 at the port, or at a free one when port is 0. */
    public static StandInServer start(int port) throws Exception {
        StandInServer s = new StandInServer();
        s.table = new JSONObject(new String(Files.readAllBytes(new File(TABLE).toPath()), "UTF-8"));
        s.ids = s.table.getJSONObject("ids");
        s.nextPid = s.ids.getInt("firstPid");
        s.auction = s.table.getJSONArray("auction");
        s.key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(GameConfig.desKey));
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.log = true;
        System.out.println("Stand-in game server (not the real one): login URL " + s.loginUrl()
                + ", sign-in URL " + s.signInUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** For GameConfig.customServerUrl with GameConfig.selectServer(6). */
    public String loginUrl() {
        return "http://127.0.0.1:" + port() + "/zzs/c";
    }

    /** For the login and pay web SDK's sign-in server setting. */
    public String signInUrl() {
        return "http://127.0.0.1:" + port() + "/server";
    }

    /** For a test: the resource index that fdsender sends instead of the table's one. */
    public File resourceIndex;

    /** For a test: the downloads are sent whole with 200 whatever their Range, as a server that ignores it does. */
    public boolean ignoreRange;

    /** For a test: the downloads are sent chunked, without a Content-Length. */
    public boolean chunked;

    /** For a test: from now on answers the action with the table's variant named "t.name" (e.g. "1510.teach"). */
    public void use(String variant) throws JSONException {
        JSONObject actions = table.getJSONObject("actions");
        actions.put(variant.substring(0, variant.indexOf('.')), actions.getJSONObject(variant));
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = readForm(ex.getRequestBody());
            byte[] body;
            int code = 200;
            boolean chunk = false;
            if (path.startsWith("/server/")) {
                String name = path.substring(path.lastIndexOf('/') + 1).replace(".shtml", "");
                asked.add(name);
                body = fill(table.getJSONObject("signin").opt(name), form, signInContext(form))
                        .toString().getBytes("UTF-8");
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            } else {
                String field = form.containsKey("z") ? "z" : "j";
                JSONObject q = form.containsKey(field) ? new JSONObject(decrypt(form.get(field))) : new JSONObject();
                if (path.endsWith("/zzs/fdsender") || path.endsWith("/zzs/assetsender") || path.endsWith(".apk")) {
                    body = zip(q, path.endsWith("fdsender"));
                    chunk = chunked;
                    String range = ex.getRequestHeaders().getFirst("Range");
                    int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1"));
                    if (from > 0 && !ignoreRange) {
                        code = 206;
                        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
                        body = from >= body.length ? new byte[0] : java.util.Arrays.copyOfRange(body, from, body.length);
                    }
                } else {
                    JSONObject a = answer(path.substring(path.lastIndexOf('/') + 1), q);
                    if (log) {
                        System.out.println(path + " " + q + "\n  -> " + a);
                    }
                    body = encrypt(a.toString());
                }
            }
            ex.sendResponseHeaders(code, chunk && body.length > 0 ? 0 : body.length > 0 ? body.length : -1);
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception e2) {
            }
        }
        ex.close();
    }

    static Map<String, String> readForm(InputStream in) throws Exception {
        Map<String, String> form = new HashMap<String, String>();
        String s = new String(in.readAllBytes(), "UTF-8");
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    // The client wraps its Base64 at 76 characters; HttpPostTask uses the URL-safe alphabet,
    // ResumeDownloadTask the default one.
    String decrypt(String value) throws Exception {
        String b64 = value.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getDecoder().decode(b64)), "UTF-8");
    }

    byte[] encrypt(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DeflaterOutputStream zos = new DeflaterOutputStream(bos, new Deflater());
        zos.write(cipher.doFinal(json.getBytes("UTF-8")));
        zos.close();
        return bos.toByteArray();
    }

    // fdsender: the resource index as fooddog_server; assetsender: the files named in fl. The
    // same request gives the same bytes, so a download can resume.
    byte[] zip(JSONObject q, boolean index) throws Exception {
        JSONObject files = table.getJSONObject("files");
        List<String> names = new ArrayList<String>();
        if (index) {
            names.add("fooddog_server");
        } else if (q.has("fl")) {
            for (int i = 0; i < q.getJSONArray("fl").length(); i++) {
                names.add(q.getJSONArray("fl").getString(i));
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(bos);
        for (String name : names) {
            File f = index ? (resourceIndex != null ? resourceIndex : new File(files.getString("index"))) : new File(files.getString("root"), name);
            if (f.isFile() && !name.contains("..")) {
                ZipEntry e = new ZipEntry(name);
                e.setTime(0);
                zos.putNextEntry(e);
                zos.write(Files.readAllBytes(f.toPath()));
                zos.closeEntry();
            }
        }
        zos.close();
        return bos.toByteArray();
    }

    JSONObject error(String kind) throws JSONException {
        JSONArray e = table.getJSONObject("errors").getJSONArray(kind);
        return new JSONObject().put("status", e.getInt(0)).put("msg", e.getString(1));
    }

    /** The reply to one request: an action t, or the path's last part when there is no t. */
    JSONObject answer(String path, JSONObject q) throws Exception {
        JSONObject actions = table.getJSONObject("actions");
        String t = q.has("t") ? q.getString("t") : path;
        asked.add(t);
        JSONObject a = actions.optJSONObject(t);
        if (a == null) {
            return error("field");
        }
        if (a.has("by") && actions.has(t + "." + q.opt(a.getString("by")))) {
            a = actions.getJSONObject(t + "." + q.opt(a.getString("by")));
        }
        int uid = q.optInt("uid");
        boolean open = (" " + table.getString("open") + " ").contains(" " + t + " ");
        if (!open && !q.optString("sid", "-").equals(sessions.get(uid))) {
            return error("session");
        }
        for (String f : a.optString("in").split(" ")) {
            if (f.length() > 0 && !q.has(f)) {
                return error("field");
            }
        }
        Map<String, Object> ctx = new HashMap<String, Object>();
        ctx.put("uid", uid);
        ctx.put("sid", q.optString("sid"));
        String failed = change(t, q, ctx);
        if (failed != null) {
            return error(failed);
        } else if (actions.has(t + "." + ctx.get("variant"))) {
            a = actions.getJSONObject(t + "." + ctx.get("variant"));
        }
        uid = (Integer) ctx.get("uid");
        JSONObject role = chosen.get(uid);
        JSONArray list = roles.containsKey(uid) ? roles.get(uid) : new JSONArray();
        ctx.put("roles", list);
        ctx.put("rc", list.length());
        ctx.put("host", "127.0.0.1:" + port());
        ctx.put("apk", "http://127.0.0.1:" + port() + "/zzs/game.apk");
        ctx.put("now", System.currentTimeMillis());
        if (role != null) {
            JSONObject store = store(role.getInt("pid"));
            ctx.put("pid", role.getInt("pid"));
            ctx.put("name", role.getString("n"));
            ctx.put("lv", role.getInt("l"));
            ctx.put("g", role.getInt("g"));
            ctx.put("sex", role.getInt("s"));
            ctx.put("bag", store.getJSONArray("bag"));
            ctx.put("worn", store.getJSONArray("worn"));
            ctx.put("selling", store.getJSONArray("selling"));
            JSONArray found = new JSONArray();
            for (int i = 0; i < auction.length(); i++) {
                if (auction.getJSONObject(i).getString("n").contains(q.optString("in"))) {
                    found.put(auction.getJSONObject(i));
                }
            }
            ctx.put("auction", found);
            ctx.put("friends", store.getJSONArray("friends"));
            ctx.put("asking", asking(store));
            ctx.put("award", store.has("3504") ? 2 : 1);
            ctx.put("questions", claims(store, "4501"));
            // letters to the partner asked for (3502 c), and the mail list: the table's mails and one
            // line per partner, with the last letter
            JSONArray letters = new JSONArray();
            JSONArray mails = new JSONArray(table.getJSONArray("mails").toString());
            Map<Integer, JSONObject> partners = new java.util.LinkedHashMap<Integer, JSONObject>();
            for (int i = 0; i < store.getJSONArray("letters").length(); i++) {
                JSONObject l = store.getJSONArray("letters").getJSONObject(i);
                if (l.getInt("to") == q.optInt("c")) {
                    letters.put(l);
                }
                partners.put(l.getInt("to"), new JSONObject().put("f", l.getInt("to")).put("fn", l.getString("n")).put("g", 0)
                        .put("t", l.getString("c")).put("st", l.getString("st")).put("sm", 0).put("r", 1));
            }
            for (JSONObject m : partners.values()) {
                mails.put(m);
            }
            ctx.put("letters", letters);
            ctx.put("mails", mails);
            JSONObject at = store.has("at") ? store.getJSONObject("at") : ids.getJSONObject("start");
            ctx.put("mapId", at.getInt("mid"));
            ctx.put("tx", at.getInt("tx"));
            ctx.put("ty", at.getInt("ty"));
            ctx.put("faction", store.optString("faction"));
            ctx.put("notice", store.optString("notice"));
            // the pet bar (1805): the pets, then empty places (pid 0) up to 4 and locked ones (pid -1) up to 14
            JSONArray bar = new JSONArray(pets(store).getJSONArray("pets").toString());
            while (bar.length() < 14) {
                bar.put(new JSONObject().put("pid", bar.length() < 4 ? 0 : -1));
            }
            ctx.put("pets", bar);
            ctx.put("lineup", pets(store).get("lineup"));
            // the pets on offer (5201) but the records taken (5202)
            String got = "," + claims(store, "5202").join(",") + ",";
            JSONArray offered = new JSONArray();
            for (int i = 0; i < ids.getJSONArray("petRecords").length(); i++) {
                if (!got.contains("," + ids.getJSONArray("petRecords").getJSONObject(i).getInt("rid") + ",")) {
                    offered.put(ids.getJSONArray("petRecords").get(i));
                }
            }
            ctx.put("petRecords", offered);
            // develop gas (1808): 10, and 50 more for each purchase (4901)
            ctx.put("gas", 10 + 50 * claims(store, "4901").length());
            ctx.put("members", fill(store.has("members") ? store.get("members") : ids.get("members"), q, ctx));
            ctx.put("applicants", store.has("applicants") ? store.get("applicants") : ids.get("applicants"));
            JSONArray factions = new JSONArray(ids.getJSONArray("factions").toString());
            for (int i = 0; i < factions.length(); i++) {
                factions.getJSONObject(i).put("af", factions.getJSONObject(i).getInt("id") == store.optInt("applied") ? 1 : 0);
            }
            ctx.put("factions", factions);
            ctx.put("rs", claims(store, "4202"));
            // the login-day gifts (2711 gids) the role has not taken yet
            String taken = "," + claims(store, "2712").join(",") + ",";
            JSONArray days = new JSONArray();
            for (int i = 0; i < ids.getJSONArray("loginGifts").length(); i++) {
                if (!taken.contains("," + ids.getJSONArray("loginGifts").get(i) + ",")) {
                    days.put(ids.getJSONArray("loginGifts").get(i));
                }
            }
            ctx.put("loginGifts", days);
            // the quests under way (1510 rl): the table's, but those given up (1505) or done (the naming one, 1310)
            String done = "," + claims(store, "done").join(",") + ",";
            JSONArray quests = new JSONArray();
            for (int i = 0; i < ids.getJSONArray("quests").length(); i++) {
                if (!done.contains("," + fill(ids.getJSONArray("quests").getJSONObject(i).get("mid"), q, ctx) + ",")) {
                    quests.put(ids.getJSONArray("quests").get(i));
                }
            }
            ctx.put("quests", fill(quests, q, ctx));
            ctx.put("cycle", store.optInt("cycle"));
            ctx.put("skills", skills(store, q, ctx));
            ctx.put("skillBar", store.getJSONObject("skillBar"));
            ctx.put("skillsAndBar", new JSONObject(store.getJSONObject("skillBar").toString()).put("sl", skills(store, q, ctx)));
        }
        // the chat lines a role has not heard yet (2001, 2002): the client keeps those it heard
        JSONArray unheard = new JSONArray();
        for (int i = role == null ? 0 : store(role.getInt("pid")).optInt("heard"); i < chat.length(); i++) {
            unheard.put(chat.get(i));
        }
        if (role != null && (t.equals("2001") || t.equals("2002"))) {
            store(role.getInt("pid")).put("heard", chat.length());
        }
        ctx.put("chat", unheard);
        Object out = fill(a.has("out") ? a.get("out") : new JSONObject(), q, ctx);
        JSONObject reply = new JSONObject(out instanceof JSONObject ? out.toString() : "{}");
        reply.put("status", a.optInt("status", 0));
        return reply;
    }

    JSONObject store(int pid) throws JSONException {
        if (!stores.containsKey(pid)) {
            stores.put(pid, new JSONObject().put("bag", fill(table.getJSONArray("bag"), null, new HashMap<String, Object>()))
                    .put("worn", fill(table.getJSONArray("worn"), null, new HashMap<String, Object>())).put("selling", new JSONArray())
                    .put("friends", new JSONArray().put(find(table.getJSONArray("players"), "pid", ids.get("friend"))))
                    .put("letters", new JSONArray()));
        }
        return stores.get(pid);
    }

    void login(String name, String password, Map<String, Object> ctx) throws JSONException {
        if (!accounts.containsKey(name)) {
            accounts.put(name, new JSONObject().put("uid", nextUid++).put("p", password));
        }
        int uid = accounts.get(name).getInt("uid");
        String sid = Long.toHexString(Double.doubleToLongBits(Math.random()));
        sessions.put(uid, sid);
        ctx.put("uid", uid);
        ctx.put("sid", sid);
    }

    static JSONObject find(JSONArray list, String key, Object value) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (String.valueOf(list.getJSONObject(i).opt(key)).equals(String.valueOf(value))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    static void remove(JSONArray list, JSONObject item) {
        for (int i = 0; i < list.length(); i++) {
            if (list.opt(i) == item) {
                list.remove(i);
                return;
            }
        }
    }

    /** What an action changes; returns the name of an error, or null. */
    String change(String t, JSONObject q, Map<String, Object> ctx) throws JSONException {
        int uid = q.optInt("uid");
        JSONObject role = chosen.get(uid);
        JSONObject store = role == null ? null : store(role.getInt("pid"));
        JSONArray list = roles.get(uid);
        if (list == null) {
            list = new JSONArray();
            roles.put(uid, list);
        }
        if (t.equals("10002")) {
            login("device:" + q.optString("imei") + "/" + q.optString("mac"), "", ctx);
        } else if (t.equals("40001")) {
            login("uc:" + q.getString("sid"), "", ctx);
        } else if (t.equals("41003")) {
            login("kkk5:" + q.getString("ac"), "", ctx);
            String at = "at" + ctx.get("sid");
            tokens.put(at, (Integer) ctx.get("uid"));
            ctx.put("at", at);
        } else if (t.equals("10001")) {
            if (accounts.containsKey(q.getString("e"))) {
                return "exists";
            }
            login(q.getString("e"), q.getString("p"), ctx);
        } else if (t.equals("10004") || t.equals("1307")) {
            JSONObject account = accounts.get(q.getString("e"));
            if (q.optString("sid", "-").equals(sessions.get(uid))) {
                if (q.getString("e").length() > 0) {
                    if (account != null && account.getInt("uid") != uid) {
                        return t.equals("1307") ? "usedEmail" : "exists";
                    }
                    accounts.put(q.getString("e"), new JSONObject().put("uid", uid).put("p", q.getString("p")));
                }
            } else if (account == null || !account.getString("p").equals(q.getString("p"))) {
                return "login";
            } else {
                login(q.getString("e"), q.getString("p"), ctx);
            }
        } else if (t.equals("1304")) {
            int pid = nextPid++;
            list.put(new JSONObject().put("pid", pid).put("g", q.getInt("g")).put("s", q.getInt("s")).put("l", 1)
                    .put("n", ids.getString("roleName") + pid).put("lt", System.currentTimeMillis()));
            ctx.put("created", pid);
        } else if (t.equals("1309") || t.equals("1203")) {
            JSONObject picked = find(list, "pid", q.get("pid"));
            if (picked == null) {
                return "unknown";
            } else if (t.equals("1309")) {
                remove(list, picked);
                if (picked == role) {
                    chosen.remove(uid);
                }
            } else {
                chosen.put(uid, picked);
            }
        } else if (role == null) {
            return null;
        } else if (t.equals("1401")) {
            // a portal's node id moves the role to the portal's map; node 0 asks for the map it is on
            if (table.getJSONObject("portals").has(q.getString("nid"))) {
                store.put("at", table.getJSONObject("portals").getJSONObject(q.getString("nid")));
            }
            ctx.put("variant", store.has("at") ? store.getJSONObject("at").getInt("mid") : ids.getJSONObject("start").getInt("mid"));
        } else if (t.equals("2901") && store.has("faction")) {
            ctx.put("variant", 1);
        } else if (t.equals("2902") || t.equals("2915")) {
            store.put(t.equals("2902") ? "faction" : "notice", q.getString(t.equals("2902") ? "n" : "c"));
        } else if (t.equals("3402") || t.equals("3410") || t.equals("2944")) {
            store.put(t, q);
        } else if ((t.equals("3403") && store.has("3402")) || (t.equals("3401") && store.has("3410"))
                || (t.equals("2941") && store.has("2944"))) {
            ctx.put("variant", 1);
            ctx.put("bet", store.has("3410") ? store.getJSONObject("3410").getInt("b") : 0);
            ctx.put("betLeft", store.has("3410") ? store.getJSONObject("3410").getInt("s1") : 0);
        } else if (t.equals("2960") && store.optBoolean("fmission")) {
            ctx.put("variant", 2);
        } else if (t.equals("2961") || t.equals("2962")) {
            store.put("fmission", t.equals("2961"));
        } else if (t.equals("2903")) {
            ctx.put("found", find(ids.getJSONArray("factions"), "n", q.get("tf")));
            return ctx.get("found") == null ? "unknown" : null;
        } else if (t.equals("2904") || t.equals("2905")) {
            store.put("applied", t.equals("2904") ? q.getInt("fid") : 0);
        } else if (t.equals("2913") || t.equals("2914")) {
            store.remove("faction");
            store.remove("members");
        } else if (t.equals("2907") || t.equals("2909") || t.equals("2911") || t.equals("2912")) {
            // a faction's members and applicants: agree/refuse, kick, promote, demote
            if (!store.has("members")) {
                store.put("members", new JSONArray(ids.getJSONArray("members").toString()));
                store.put("applicants", new JSONArray(ids.getJSONArray("applicants").toString()));
            }
            JSONArray members = store.getJSONArray("members");
            JSONObject member = find(t.equals("2907") ? store.getJSONArray("applicants") : members, "id", q.get("pid"));
            if (member == null) {
                return "unknown";
            } else if (t.equals("2907")) {
                remove(store.getJSONArray("applicants"), member);
                if (q.getInt("r") == 1) {
                    members.put(member.put("vl", 5).put("p", 0).put("tc", 0).put("ac", 0).put("os", 1));
                }
            } else if (t.equals("2909")) {
                remove(members, member);
            } else {
                member.put("vl", member.getInt("vl") + (t.equals("2911") ? -1 : 1));
            }
        } else if (t.equals("1310")) {
            if (find(table.getJSONArray("players"), "n", q.get("n")) != null) {
                return "taken";
            }
            role.put("n", q.getString("n"));
            claims(store, "done").put(ids.getInt("nameQuest"));
        } else if (t.equals("1505") && q.has("mid")) {
            claims(store, "done").put(q.getInt("mid"));
        } else if (t.equals("1315") && q.getInt("tp") == 1) {
            // a skill set in a slot of the skill bar (tlc: 0 the default slot "ds", 1-5 "A"-"E")
            skills(store, q, ctx);
            store.getJSONObject("skillBar").put("ds A B C D E".split(" ")[q.getInt("tlc")], q.get("kid"));
        } else if (t.equals("1314")) {
            // a skill learnt or raised: one level more (1313 shows it)
            JSONObject skill = find(skills(store, q, ctx), "id", q.get("kid"));
            if (skill != null) {
                skill.put("l", skill.getInt("l") + 1);
            }
        } else if (t.equals("1902") || t.equals("1904") || (t.equals("1506") && store.optInt("cycle") == 1)) {
            // the cycle task (1901 s): taken (1902), its herb collected (1506), handed in (1904)
            store.put("cycle", t.equals("1902") ? 1 : t.equals("1506") ? 2 : 0);
        } else if (t.equals("2001")) {
            chat.put(new JSONObject().put("sid", role.getInt("pid")).put("sn", role.getString("n"))
                    .put("msg", q.getString("msg")).put("st", System.currentTimeMillis()).put("cid", q.getInt("cid")));
        } else if (t.equals("3503")) {
            store.getJSONArray("letters").put(new JSONObject().put("to", q.getInt("to")).put("d", 1).put("id", nextId++)
                    .put("n", q.optString("n")).put("c", q.getString("c")).put("st", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
        } else if (t.equals("1601") || t.equals("1602")) {
            JSONObject player = find(table.getJSONArray("players"), t.equals("1601") ? "n" : "pid", q.get(t.equals("1601") ? "tp" : "pid"));
            if (player == null) {
                return "unknown";
            } else if (t.equals("1601")) {
                ctx.put("found", player);
            } else if (find(store.getJSONArray("friends"), "pid", q.get("pid")) == null) {
                store.getJSONArray("friends").put(player);
            }
        } else if (t.equals("1603")) {
            // a friend application answered: agreed (r 1) makes a friend, refused drops it
            JSONObject player = find(asking(store), "pid", q.get("pid"));
            remove(asking(store), player);
            if (player != null && q.getInt("r") == 1) {
                store.getJSONArray("friends").put(player);
            }
        } else if (t.startsWith("450")) {
            // GM questions: asked (4501, the GM answers it), deleted (4503), added to (4505); listed (4502), one read (4504)
            JSONArray mine = claims(store, "4501");
            JSONObject one = find(mine, "iid", q.opt("iid"));
            if (t.equals("4501")) {
                mine.put(new JSONObject().put("iid", nextId++).put("tp", q.getInt("tp")).put("ti", q.getString("ti")).put("st", 1).put("ct", 0)
                        .put("rp", new JSONArray().put(new JSONObject().put("r", 1).put("rt", System.currentTimeMillis()).put("rc", q.getString("ide")))
                        .put(new JSONObject().put("r", 0).put("rt", System.currentTimeMillis()).put("rc", ids.getString("gmAnswer")))));
            } else if (t.equals("4503")) {
                for (int i = 0; i < q.getJSONArray("iid").length(); i++) {
                    remove(mine, find(mine, "iid", q.getJSONArray("iid").get(i)));
                }
            } else if (t.equals("4505") && one != null) {
                one.getJSONArray("rp").put(new JSONObject().put("r", 1).put("rt", System.currentTimeMillis()).put("rc", q.getString("rc")));
            }
            ctx.put("thread", one == null ? new JSONArray() : one.getJSONArray("rp"));
        } else if (t.equals("1606")) {
            remove(store.getJSONArray("friends"), find(store.getJSONArray("friends"), "pid", q.get("pid")));
        } else if (t.equals("2105") || t.equals("2106") || t.equals("2112")) {
            // the worn item's strengthen level, one up for 2106
            JSONObject on = find(store.getJSONArray("worn"), "eid", q.get("eid"));
            if (on != null && t.equals("2106")) {
                on.put("sl", on.optInt("sl") + 1);
            }
            ctx.put("sl", on == null ? 0 : on.optInt("sl"));
            if (t.equals("2112") && on != null && q.getInt("ispl") == 1 && find(store.getJSONArray("bag"), "rid", 4467) == null) {
                return "lock";
            }
        } else if (t.equals("3101") || t.equals("3103") || t.equals("3111")) {
            // the auction: an item put up for sale (3101), bought (3103), taken back (3111)
            JSONArray bag = store.getJSONArray("bag");
            JSONObject item = t.equals("3101") ? find(bag, "id", q.get("iid")) : null;
            JSONObject sale = find(t.equals("3103") ? auction : store.getJSONArray("selling"), "tid", q.opt("tid"));
            if (item != null) {
                store.getJSONArray("selling").put(new JSONObject().put("tid", nextId++).put("n", "").put("l", 1)
                        .put("p", q.getInt("g")).put("s", item.get("s")).put("sn", role.getString("n")).put("rt", 86400000)
                        .put("iid", item.get("rid")).put("piid", item.get("rid")).put("pt", 1).put("rid", role.getInt("pid"))
                        .put("c", q.getInt("ic")));
                if (item.getInt("ia") > q.getInt("ic")) {
                    item.put("ia", item.getInt("ia") - q.getInt("ic"));
                } else {
                    remove(bag, item);
                }
            } else if (sale != null) {
                remove(t.equals("3103") ? auction : store.getJSONArray("selling"), sale);
                JSONObject goods = table.getJSONObject("goods");
                int loc = 0;
                while (find(bag, "loc", loc) != null) {
                    loc++;
                }
                bag.put(new JSONObject(goods.optJSONObject(sale.getString("iid")) != null ? goods.getJSONObject(sale.getString("iid")).toString()
                        : goods.getJSONObject("default").toString()).put("id", nextId++).put("rid", sale.get("iid")).put("loc", loc)
                        .put("ia", sale.get("c")));
            }
        } else if (t.equals("3902") && q.getInt("shakeType") == 1 || t.equals("3303")) {
            // a single shake paid with a money tree token, a warrant of kind s (2-4) published with its token (5009-5011)
            JSONObject token = find(store.getJSONArray("bag"), "rid", t.equals("3303") ? 5007 + q.getInt("s") : 4464);
            store.put(t, 1);
            if (token != null && token.getInt("ia") > 1) {
                token.put("ia", token.getInt("ia") - 1);
            } else if (token != null) {
                remove(store.getJSONArray("bag"), token);
            }
        } else if (t.equals("2109")) {
            // repair: every worn item is whole again
            for (int i = 0; i < store.getJSONArray("worn").length(); i++) {
                store.getJSONArray("worn").getJSONObject(i).put("e", 100);
            }
        } else if (t.equals("1703")) {
            // tidy: the items fill the first cells, in the order of their cells
            JSONArray bag = store.getJSONArray("bag");
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (int i = 0; i < bag.length(); i++) {
                items.add(bag.getJSONObject(i));
            }
            items.sort((a, b) -> a.optInt("loc") - b.optInt("loc"));
            for (int i = 0; i < items.size(); i++) {
                items.get(i).put("loc", i);
            }
        } else if (t.equals("2103") || t.equals("1704") || t.equals("2102")) {
            // the item asked for (its template), the equipment worn (1704) or taken off (2102); a use (1704) is
            // answered by the used item's template (the table's 1704.rid)
            JSONArray bag = store.getJSONArray("bag");
            JSONArray worn = store.getJSONArray("worn");
            Object id = q.opt(t.equals("1704") ? "iid" : "eid");
            JSONObject item = find(bag, "id", id);
            if (t.equals("1704") && item != null) {
                ctx.put("variant", item.get("rid"));
            }
            JSONObject on = item == null ? find(worn, "eid", id) : find(worn, "it", item.get("it"));
            if (t.equals("2103") && (item != null && item.getInt("it") <= 3 || on != null)) {
                ctx.put("equip", item != null ? item.get("rid") : on.get("pid"));
            } else if (t.equals("1704") && item != null && item.getInt("it") <= 3) {
                remove(bag, item);
                worn.put(new JSONObject().put("eid", item.get("id")).put("it", item.get("it")).put("pid", item.get("rid"))
                        .put("s", item.get("s")).put("sl", item.optInt("sl")).put("e", 100));
                if (on != null) {
                    remove(worn, on);
                    bag.put(new JSONObject().put("id", on.get("eid")).put("it", on.get("it")).put("rid", on.get("pid"))
                            .put("loc", item.get("loc")).put("ia", 1).put("s", on.get("s")).put("b", 0).put("sl", on.get("sl")));
                }
            } else if (t.equals("1704") && item != null) {
                if (item.getInt("ia") > 1) {
                    item.put("ia", item.getInt("ia") - 1);
                } else {
                    remove(bag, item);
                }
            } else if (t.equals("2102") && on != null) {
                int loc = 0;
                while (find(bag, "loc", loc) != null) {
                    loc++;
                }
                remove(worn, on);
                bag.put(new JSONObject().put("id", on.get("eid")).put("it", on.get("it")).put("rid", on.get("pid"))
                        .put("loc", loc).put("ia", 1).put("s", on.get("s")).put("b", 0).put("sl", on.get("sl")));
            }
        } else if (t.equals("1705") || t.equals("1706") || t.equals("1707")) {
            JSONArray bag = store.getJSONArray("bag");
            JSONObject gone = t.equals("1706") ? q.getJSONObject("il") : new JSONObject();
            if (t.equals("1705")) {
                gone.put(q.getString("iid"), q.getInt("ia"));
            }
            for (int i = 0; t.equals("1707") && i < q.getJSONArray("il").length(); i++) {
                gone.put(q.getJSONArray("il").getString(i), Integer.MAX_VALUE);
            }
            for (Iterator it = gone.keys(); it.hasNext();) {
                String id = (String) it.next();
                JSONObject item = find(bag, "id", id);
                if (item != null && item.getInt("ia") > gone.optInt(id)) {
                    item.put("ia", item.getInt("ia") - gone.optInt(id));
                } else {
                    remove(bag, item);
                }
            }
        } else if (t.equals("2501") || t.equals("2202") || (t.equals("1901") && q.optInt("c") == 4)) {
            // an item bought (2501, 2202) or one the debug panel asks for (1901 c 4, v1 the item)
            String iid = q.optString("iid", q.optString("v1"));
            JSONObject goods = table.getJSONObject("goods");
            JSONObject item = new JSONObject(goods.optJSONObject(iid) != null
                    ? goods.getJSONObject(iid).toString() : goods.getJSONObject("default").toString());
            JSONArray bag = store.getJSONArray("bag");
            int loc = 0;
            while (find(bag, "loc", loc) != null) {
                loc++;
            }
            bag.put(item.put("id", nextId++).put("rid", Integer.parseInt(iid)).put("loc", loc)
                    .put("ia", q.optInt(t.equals("2501") ? "ia" : "bc", 1)));
        } else if (t.equals("4202") || t.equals("2712") || t.equals("2702")) {
            // a gift taken (daily chest rid, login-day gid, online gid): later lists show it taken
            claims(store, t).put(q.getInt(t.equals("4202") ? "rid" : "gid"));
        } else if (t.equals("2701")) {
            ctx.put("variant", claims(store, "2702").length());
        } else if (" 2605 2606 2607 2608 2609 2610 2611 ".contains(" " + t + " ")) {
            // the caravan the role is in (2601 answers it): its own, one joined, running, or none
            store.put("caravan", t.equals("2605") ? "own" : t.equals("2608") ? "running"
                    : t.equals("2606") || t.equals("2610") ? "joined" : "none");
        } else if (t.equals("2601")) {
            ctx.put("variant", store.optString("caravan"));
        } else if (t.equals("1004")) {
            // the lineup saved: slot letter (A-F) -> pet id
            JSONObject lineup = new JSONObject();
            for (String k : "A B C D E F".split(" ")) {
                if (q.has(k)) {
                    lineup.put(k, q.get(k));
                }
            }
            pets(store).put("lineup", lineup);
        } else if (t.equals("5202") || t.equals("4901")) {
            claims(store, t).put(q.optInt("rid"));
        } else if (t.equals("1807") || t.equals("1814")) {
            // a pet released or sealed leaves the list, and so do the pets fused into another (1813)
            remove(pets(store).getJSONArray("pets"), find(store.getJSONArray("pets"), "pid", q.get("pid")));
        } else if (t.equals("1813")) {
            for (int i = 0; i < q.getJSONArray("pl").length(); i++) {
                remove(pets(store).getJSONArray("pets"), find(store.getJSONArray("pets"), "pid", q.getJSONArray("pl").get(i)));
            }
        } else if (t.equals("4602")) {
            // a dungeon section fought: the dungeon's lists show it cleared
            store.put("cleared", q.getInt("bid"));
        } else if ((t.equals("4600") || t.equals("4601") || t.equals("4603")) && store.has("cleared")) {
            ctx.put("variant", 1);
        } else if (t.equals("2303") || t.equals("2310") || t.equals("3504") || t.equals("5503") || t.equals("3802")
                || t.equals("2802") || t.equals("2803") || t.equals("2807") || t.equals("2932") || t.equals("2935")
                || t.equals("4304") || t.equals("4306") || t.equals("3304") || t.equals("3202")) {
            // an arena, elite, fog or beast challenge fought, the beast opened, a fog or boss boost bought, the boss struck, a warrant or bounty taken, a rank or fog box, a mail reward or an invite reward taken: later lists show it
            store.put(t, 1);
        } else if ((t.equals("2302") && store.has("2303")) || (t.equals("2309") && store.has("2310")) || (t.equals("5501") && store.has("5503"))
                || (t.equals("3801") && store.has("3802")) || (t.equals("2801") && store.has("2802"))
                || (t.equals("2806") && store.has("2807")) || (t.equals("3302") && store.has("3304"))
                || (t.equals("3201") && store.has("3202")) || (t.equals("3301") && store.has("3303"))) {
            ctx.put("variant", 1);
        } else if (t.equals("2801") && store.has("2803")) {
            ctx.put("variant", "boosted");
        } else if (t.equals("2930") && (store.has("2932") || store.has("2935"))) {
            ctx.put("variant", store.has("2935") ? "1" : "open");
        } else if (t.equals("4303") && (store.has("4304") || store.has("4306"))) {
            ctx.put("variant", store.has("4306") ? 2 : 1);
        }
        return null;
    }

    /** The role's pets and lineup (1805, 1003): the table's, until a release or seal (1807, 1814) or a save (1004). */
    JSONObject pets(JSONObject store) throws JSONException {
        if (!store.has("pets")) {
            store.put("pets", fill(ids.get("pets"), null, new HashMap<String, Object>()));
            store.put("lineup", fill(ids.get("lineup"), null, new HashMap<String, Object>()));
        }
        return store;
    }

    /** The role's skills and their levels (1313 sl) and skill bar: the table's, until changed (1314, 1315). */
    JSONArray skills(JSONObject store, Object q, Map<String, Object> ctx) throws JSONException {
        if (!store.has("skills")) {
            store.put("skills", fill(ids.get("skills"), q, ctx));
            store.put("skillBar", fill(ids.get("skillBar"), q, ctx));
        }
        return store.getJSONArray("skills");
    }

    /** The players asking the role to be friends (1605): the table's askers until answered (1603). */
    JSONArray asking(JSONObject store) throws JSONException {
        if (!store.has("asking")) {
            store.put("asking", new JSONArray());
            for (int i = 0; i < ids.getJSONArray("askers").length(); i++) {
                store.getJSONArray("asking").put(find(table.getJSONArray("players"), "pid", ids.getJSONArray("askers").get(i)));
            }
        }
        return store.getJSONArray("asking");
    }

    /** The gifts a role took through the action t, in order. */
    static JSONArray claims(JSONObject store, String t) throws JSONException {
        if (!store.has(t)) {
            store.put(t, new JSONArray());
        }
        return store.getJSONArray(t);
    }

    Map<String, Object> signInContext(Map<String, String> form) throws JSONException {
        Map<String, Object> ctx = new HashMap<String, Object>();
        if (form.containsKey("code")) {
            // access_token hands the code out as the token, for an account of the sign-in server's own
            login("signin:" + form.get("code"), "", ctx);
            tokens.put(form.get("code"), (Integer) ctx.get("uid"));
        }
        Integer uid = tokens.get(form.get("access_token"));
        ctx.put("tokenUid", uid == null ? "" : String.valueOf(uid));
        ctx.put("host", "127.0.0.1:" + port());
        return ctx;
    }

    /**
     * A copy of a table value with every "@name" string replaced: "@req.x" by the request's x,
     * other names by the state (ctx) or by the table's ids.
     */
    Object fill(Object v, Object q, Map<String, Object> ctx) throws JSONException {
        if (v instanceof String && ((String) v).startsWith("@")) {
            String name = ((String) v).substring(1);
            if (name.startsWith("req.")) {
                return q instanceof JSONObject ? ((JSONObject) q).opt(name.substring(4)) : ((Map) q).get(name.substring(4));
            }
            return ctx.containsKey(name) ? ctx.get(name) : ids.has(name) ? fill(ids.get(name), q, ctx) : v;
        } else if (v instanceof JSONObject) {
            JSONObject o = new JSONObject();
            for (Iterator it = ((JSONObject) v).keys(); it.hasNext();) {
                String k = (String) it.next();
                o.put(k, fill(((JSONObject) v).get(k), q, ctx));
            }
            return o;
        } else if (v instanceof JSONArray) {
            JSONArray o = new JSONArray();
            for (int i = 0; i < ((JSONArray) v).length(); i++) {
                o.put(fill(((JSONArray) v).get(i), q, ctx));
            }
            return o;
        }
        return v;
    }
}
