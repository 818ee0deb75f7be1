/*
 * Answers the QQ and WeChat user-info calls from the third list of data.json without checking any
 * app key, secret or authorization code, which the real QQ and WeChat endpoints require.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m1905.baike.util.DES2;
import com.m1905.baike.util.StringUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's web API server: the hosts that the *Api classes call (and the article-list address),
 * the QQ / WeChat user-info calls of ThirdPlatfromsUtils, and the images and videos its data names.
 * The JDK's HTTP server on a free loopback port; data in data.json beside this file (read from the project dir);
 * comments, praises, users and SMS codes change in memory only. Image and video URLs in the answers point back at
 * the host the request came to. Test class path only.
 */
public class ApiServer implements HttpHandler {

    private final JsonObject db;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> praised = new HashSet<>();
    private final Random random = new Random();
    private HttpServer http;
    private int nextId = 9000;

    public ApiServer() throws IOException {
        db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The SMS code last sent to this mobile (what the text message would carry), or null. */
    public synchronized String smsCode(String mobile) {
        return codes.get(mobile);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String type = "application/json; charset=utf-8";
        byte[] out;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            Map<String, String> q = params(ex.getRequestURI().getRawQuery(), true);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                q.putAll(params(new String(body, StandardCharsets.UTF_8), true));
            } else if (ct.startsWith("multipart/")) {
                multipart(ct.substring(ct.indexOf("boundary=") + 9), new String(body, StandardCharsets.ISO_8859_1), q);
            }
            if (q.containsKey("request")) {
                q.putAll(params(DES2.decrypt(q.get("request")), false));
            }
            q.put("header:version", ex.getRequestHeaders().getFirst("version"));
            if (path.startsWith("/img/")) {
                type = "image/png";
                out = image(path);
            } else if (path.startsWith("/video/")) {
                type = "video/mp4";
                out = new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            } else if (path.startsWith("/share/")) {
                type = "text/html; charset=utf-8";
                JsonObject c;
                synchronized (this) {
                    c = find("contents", "contentid", path.replaceAll("\\D", ""));
                }
                out = c == null ? null : ("<html><body><h1>" + get(c, "title") + "</h1>" + get(c, "content") + get(c, "description")
                        + "</body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                JsonElement answer;
                synchronized (this) {
                    answer = route(path.toLowerCase(), q);
                }
                out = answer == null ? null : answer.toString().replace("{host}", ex.getRequestHeaders().getFirst("Host"))
                        .getBytes(StandardCharsets.UTF_8);
            }
            if (out == null) {
                status = 404;
                out = "{}".getBytes();
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonElement route(String path, Map<String, String> q) {
        switch (path) {
            case "/indexwiki/checkupdate": {
                JsonObject u = db.getAsJsonObject("update").deepCopy();
                u.addProperty("needupdate", older(String.valueOf(q.get("header:version")), get(u, "versionname")) ? 2 : 0);
                return ok(u);
            }
            case "/index.php": return article(q);
            case "/indexwiki/hotlist": return ok(page(feed(null, null), q.get("pi"), q.get("ps")));
            case "/indexwiki/toppic": return ok(notices());
            case "/indexwiki/hotpic": return ok(galleries());
            case "/indexwiki/newsdetail": return news(q.get("contentid"));
            case "/indexwiki/picdetail": return gallery(q.get("contentid"));
            case "/indexwiki/videodetail": return video(q.get("contentid"));
            case "/indexwiki/events": return ok(page(feed(q.containsKey("movieid") ? "movieid" : "starid",
                    q.containsKey("movieid") ? q.get("movieid") : q.get("starid")), q.get("pi"), q.get("ps")));
            case "/filmwiki/hottenfilms": return ok(top("films", "movieid,title,img"));
            case "/filmwiki/hottenstars": return ok(top("stars", "starid,title=name,img"));
            case "/filmwiki/filmtoppic": return ok(topPictures());
            case "/filmwiki/hotsearchlist": return ok(top("films", "filmid=movieid,movieid,title,hitstotal=hits"));
            case "/filmwiki/search": return ok(links(q.get("title")));
            case "/filmwiki/searchlist": return ok(search(q.get("title")));
            case "/filmwiki/filminfo": return filmInfo(q.get("movieid"));
            case "/filmwiki/filmaward": return filmAward(q.get("movieid"));
            case "/filmwiki/filmvideo": return filmVideo(q.get("movieid"));
            case "/filmwiki/crewlist": return crew(q.get("movieid"));
            case "/filmwiki/piclist": return ok(list(pictures("movieid", q.get("movieid")), q, "count", "list"));
            case "/filmwiki/videolist": return ok(list(videos("movieid", q.get("movieid"), null, "videoid,title,thumb,time"), q, "count", "list"));
            case "/filmwiki/depthdetail": return depth(q.get("movieid"));
            case "/starwiki/info": return starInfo(q.get("starid"));
            case "/starwiki/video": return ok(list(videos("starid", q.get("starid"), null, "videoid,title,img=thumb,time"), q, "count", "list"));
            case "/starwiki/film": return ok(starFilms(q));
            case "/starwiki/showphoto": return ok(list(photos(q.get("starid")), q, "count", "photo"));
            case "/commentwiki/commentlist": return comments(q);
            case "/commentwiki/index": return addComment(q);
            case "/commentwiki/addpraise": return praise(q, "comments", "weibo_id", q.get("weiboid"));
            case "/commentwiki/contentpraise": return praise(q, "contents", "contentid", q.get("contentid"));
            case "/commentwiki/iscontentpraise": return ok(obj("status", praised.contains(q.get("usercode") + "/contentid/" + q.get("contentid")) ? 1 : 0));
            case "/user/login": return login(q);
            case "/user/register": return register(q);
            case "/user/sendver": return sendCode(q.get("mobile"), "1".equals(q.get("templateid")), false);
            case "/user/findpassver": return sendCode(q.get("mobile"), false, true);
            case "/user/findpass": return resetPassword(q);
            case "/user/setpassword": return changePassword(q);
            case "/user/bindmobile": return bindMobile(q);
            case "/user/updatenick": return updateUser(q, "nickname", q.get("nickname"));
            case "/user/updateuserinfo": return updateUser(q, "3".equals(q.get("type")) ? "sex" : "8".equals(q.get("type")) ? "birthday"
                    : "4".equals(q.get("type")) ? "userremark" : null,
                    "3".equals(q.get("type")) ? ("1".equals(q.get("value")) ? "男" : "女") : q.get("value"));
            case "/user/getmauthuserinfo": return thirdLogin(q);
            case "/member/otherlogin": {
                JsonObject user = find("users", "token", q.get("mauth"));
                return user == null ? fail("登录失败") : ok(user(user));
            }
            case "/ddmobile/auth/updateprofile": return avatar(q);
            case "/user/get_user_info": {
                JsonObject p = find("third", "openid", q.get("openid"));
                // Only the openid is checked here; QQ's get_user_info also requires a valid
                // access_token and app key, and returns more profile fields than these.
                return p == null ? obj("ret", -1, "msg", "openid无效") : pick(p, "ret=0,nickname,gender,figureurl_qq_1,figureurl_qq_2=figureurl_qq_1");
            }
            case "/sns/oauth2/access_token": {
                // Every request gets a new token because appid, secret and code are ignored,
                // whereas WeChat's endpoint rejects a bad code; the openid is always that of the
                // first weixin entry in the third list.
                String token = "wx" + Long.toHexString(random.nextLong());
                tokens.put(token, get(find("third", "platform", "weixin"), "openid"));
                return obj("access_token", token, "expires_in", 7200, "openid", tokens.get(token), "scope", "snsapi_userinfo");
            }
            case "/sns/userinfo": {
                JsonObject p = find("third", "openid", tokens.get(q.get("access_token")));
                // Only these fields come back; WeChat's userinfo answer also carries fields such
                // as province, city, country and privilege.
                return p == null ? obj("errcode", 40001, "errmsg", "invalid access_token") : pick(p, "openid,nickname,sex,headimgurl=figureurl_qq_1");
            }
            default: return null;
        }
    }

    // ---- feed, articles, galleries, videos

    private JsonElement article(Map<String, String> q) {
        String[] s = String.valueOf(q.get("s")).split("/");
        Map<String, String> seg = new HashMap<>();
        for (int i = 0; i + 1 < s.length; i++) {
            seg.put(s[i], s[i + 1]);
        }
        switch (String.valueOf(seg.get("type"))) {
            case "hotList": return ok(page(feed(null, null), q.get("p"), "15"));
            case "topPic": return ok(banner());
            case "newsDetail": return news(seg.get("contentid"));
            case "view_num": {
                JsonObject c = find("contents", "contentid", seg.get("contentid"));
                if (c == null) return fail("内容不存在");
                c.addProperty("hits", c.get("hits").getAsInt() + 1);
                return ok(null);
            }
            default: return null;
        }
    }

    /** Feed rows (HotFilm), newest first; all of them, or those linked to one film / person. */
    private List<JsonObject> feed(String key, String id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : all("contents")) {
            if (key == null || get(c, key).equals(id)) {
                JsonObject row = pick(c, "id=contentid,contentid,title,shorttitle,style,type,thumb,thumb1,thumb2,thumb3,bigthumb,"
                        + "flackthumb,copyfrom,addtime,updatetime=addtime,hits,vedio_id=contentid");
                row.addProperty("comments", String.valueOf(count(get(c, "contentid"))));
                row.addProperty("shareurl", "http://{host}/share/" + get(c, "contentid") + ".html");
                row.addProperty("url", row.get("shareurl").getAsString());
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> get(r, "addtime")).reversed());
        return rows;
    }

    private JsonArray banner() {
        JsonArray a = new JsonArray();
        for (JsonObject c : all("contents")) {
            if (c.get("top").getAsBoolean()) a.add(pick(c, "contentid,type,title,thumb"));
        }
        return a;
    }

    private JsonArray galleries() {
        JsonArray a = new JsonArray();
        for (JsonObject c : all("contents")) {
            if ("3".equals(get(c, "type"))) a.add(pick(c, "contentid,type,img=thumb,title"));
        }
        return a;
    }

    /** A content item with its live counters, or null. */
    private JsonObject content(String id, String fields) {
        JsonObject c = find("contents", "contentid", id);
        if (c == null) return null;
        JsonObject o = pick(c, fields + ",contentid,title,copyfrom,praisenum");
        // the detail pages show the time as given, so it comes as the date text the feed rows show
        o.addProperty("addtime", StringUtils.getPublishTime(get(c, "addtime")));
        o.addProperty("comments", count(id));
        o.addProperty("shareurl", "http://{host}/share/" + id + ".html");
        return o;
    }

    private JsonElement news(String id) {
        JsonObject o = content(id, "content");
        return o == null ? fail("内容不存在") : ok(o);
    }

    private JsonElement gallery(String id) {
        JsonObject c = find("contents", "contentid", id);
        JsonObject o = content(id, "description");
        if (o == null || !c.has("images")) return fail("图集不存在");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("images")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("contentid", id);
            list.add(p);
        }
        o.addProperty("count", list.size());
        o.add("list", list);
        return ok(o);
    }

    /** A video's detail by the content id of its feed item, or by its own video id. */
    private JsonElement video(String id) {
        JsonObject o = content(id, "description,img=thumb,type,videoid");
        JsonObject v = find("videos", "videoid", id);
        if (o == null && v != null) {
            JsonObject c = find("contents", "videoid", id);
            o = c != null ? content(get(c, "contentid"), "description,img=thumb,type,videoid")
                    : pick(v, "videoid,title,img=thumb");
        }
        if (o == null || !o.has("videoid")) return fail("视频不存在");
        o.addProperty("soonUrl", get(find("videos", "videoid", get(o, "videoid")), "soonUrl"));
        return ok(o);
    }

    private JsonObject notices() {
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(all("notify").size()));
        o.add("list", db.get("notify"));
        return o;
    }

    // ---- library and search

    /** The ten most visited films or people, with the given fields. */
    private JsonArray top(String key, String fields) {
        List<JsonObject> l = all(key);
        l.sort(Comparator.comparing((JsonObject o) -> o.get("hits").getAsInt()).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject o : l.subList(0, Math.min(10, l.size()))) a.add(pick(o, fields));
        return a;
    }

    private JsonArray topPictures() {
        JsonArray a = new JsonArray();
        for (JsonElement f : top("films", "movieid,title")) {
            List<JsonObject> p = pictures("movieid", get(f.getAsJsonObject(), "movieid"));
            if (p.isEmpty()) continue;
            f.getAsJsonObject().addProperty("img", get(p.get(0), "url"));
            a.add(f);
        }
        return a;
    }

    private static boolean matches(JsonObject o, String keyword, String... keys) {
        for (String k : keys) {
            if (get(o, k).toLowerCase().contains(String.valueOf(keyword).toLowerCase())) return true;
        }
        return false;
    }

    private JsonArray links(String keyword) {
        JsonArray a = new JsonArray();
        for (JsonObject f : all("films")) if (matches(f, keyword, "title", "foreignname")) a.add(obj("title", get(f, "title")));
        for (JsonObject s : all("stars")) if (matches(s, keyword, "name", "foreignname")) a.add(obj("title", get(s, "name")));
        return a;
    }

    /** Films and people whose names hold the keyword; each film found counts as a visit for the hot lists. */
    private JsonObject search(String keyword) {
        JsonArray movies = new JsonArray();
        JsonArray stars = new JsonArray();
        for (JsonObject f : all("films")) {
            if (!matches(f, keyword, "title", "foreignname")) continue;
            f.addProperty("hits", f.get("hits").getAsInt() + 1);
            JsonObject m = pick(f, "movieid,filmid=movieid,title,img,score,years,time,fruntime,mtype,clime,description");
            // the search list gives the score in tenths ("81" for 8.1), as ScoreUtils.parse reads it
            m.addProperty("score", String.valueOf(Math.round(f.get("score").getAsDouble() * 10)));
            m.addProperty("director", names(f, "director"));
            m.addProperty("actor", names(f, "actor"));
            movies.add(m);
        }
        for (JsonObject s : all("stars")) {
            if (matches(s, keyword, "name", "foreignname")) {
                stars.add(pick(s, "starid,name,foreignname,img,gender,birthday,constellation,nationality,clime,vocation,content,description"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(movies.size()));
        o.add("movie", movies);
        o.add("star", stars);
        return o;
    }

    // ---- films

    /** Names of the film's people in one job, space separated. */
    private String names(JsonObject film, String job) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : film.getAsJsonArray("staff")) {
            if (job.equals(get(e.getAsJsonObject(), "job"))) {
                sb.append(sb.length() > 0 ? " " : "").append(get(find("stars", "starid", get(e.getAsJsonObject(), "starid")), "name"));
            }
        }
        return sb.toString();
    }

    private JsonElement filmInfo(String id) {
        JsonObject f = find("films", "movieid", id);
        if (f == null) return fail("影片不存在");
        JsonObject info = pick(f, "moiveid=movieid,title,foreignname,thumb=img,score,years,time,fruntime,inputtime,mtype,clime,nationality,description");
        info.addProperty("director", names(f, "director"));
        info.addProperty("actor", names(f, "actor"));
        JsonObject d = new JsonObject();
        d.add("info", info);
        d.add("boxoffice", f.get("boxoffice"));
        d.add("actor", crew(f).get("actor"));
        return ok(d);
    }

    /** The film's people grouped by job, one list for every job. */
    private JsonObject crew(JsonObject film) {
        JsonObject groups = new JsonObject();
        for (Map.Entry<String, JsonElement> job : db.getAsJsonObject("jobs").entrySet()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : film.getAsJsonArray("staff")) {
                if (!job.getKey().equals(get(e.getAsJsonObject(), "job"))) continue;
                JsonObject p = pick(find("stars", "starid", get(e.getAsJsonObject(), "starid")), "starid,name,img,thumb=img");
                p.addProperty("rolename", get(e.getAsJsonObject(), "rolename"));
                p.addProperty("type", job.getValue().getAsString());
                a.add(p);
            }
            groups.add(job.getKey(), a);
        }
        return groups;
    }

    private JsonElement crew(String id) {
        JsonObject f = find("films", "movieid", id);
        return f == null ? fail("影片不存在") : ok(crew(f));
    }

    private JsonElement filmAward(String id) {
        JsonObject f = find("films", "movieid", id);
        if (f == null) return fail("影片不存在");
        JsonObject d = f.getAsJsonObject("awards").deepCopy();
        for (JsonElement a : d.getAsJsonArray("award")) {
            for (String kind : new String[]{"award_winning", "award_nomination"}) {
                for (JsonElement item : a.getAsJsonObject().getAsJsonArray(kind)) {
                    JsonArray people = new JsonArray();
                    for (JsonElement starid : item.getAsJsonObject().getAsJsonArray("star")) {
                        people.add(pick(find("stars", "starid", starid.getAsString()), "starid,thumb=img,title=name"));
                    }
                    item.getAsJsonObject().add("star", people);
                }
            }
        }
        return ok(d);
    }

    private JsonElement filmVideo(String id) {
        if (find("films", "movieid", id) == null) return fail("影片不存在");
        JsonObject d = new JsonObject();
        for (String kind : new String[]{"advanceVideo", "newsVideo"}) {
            List<JsonObject> v = videos("movieid", id, kind, "videoid,title,thumb,time,soonUrl");
            d.add(kind, obj("count", String.valueOf(v.size()), "list", toArray(v)));
        }
        List<JsonObject> p = pictures("movieid", id);
        d.add("pic", obj("count", String.valueOf(p.size()), "list", toArray(p)));
        return ok(d);
    }

    private JsonElement depth(String id) {
        JsonObject f = find("films", "movieid", id);
        return f == null ? fail("影片不存在") : ok(f.get("depth"));
    }

    /** Pictures as ImageBean rows. */
    private List<JsonObject> pictures(String key, String id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : all("pictures")) {
            if (!get(p, key).equals(id)) continue;
            JsonObject o = pick(p, "contentid,movieid,thumb=url,url");
            o.addProperty("filmtitle", get(find("films", "movieid", get(p, "movieid")), "title"));
            l.add(o);
        }
        return l;
    }

    private List<JsonObject> videos(String key, String id, String kind, String fields) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : all("videos")) {
            if (get(v, key).equals(id) && (kind == null || kind.equals(get(v, "kind")))) l.add(pick(v, fields));
        }
        return l;
    }

    // ---- people

    private JsonElement starInfo(String id) {
        JsonObject s = find("stars", "starid", id);
        if (s == null) return fail("人物不存在");
        JsonArray awards = new JsonArray();
        for (JsonObject f : all("films")) {
            for (JsonElement a : f.getAsJsonObject("awards").getAsJsonArray("award")) {
                for (String kind : new String[]{"award_winning", "award_nomination"}) {
                    for (JsonElement item : a.getAsJsonObject().getAsJsonArray(kind)) {
                        if (!item.getAsJsonObject().getAsJsonArray("star").contains(s.get("starid"))) continue;
                        awards.add(obj("festivalno", get(a.getAsJsonObject(), "festivalno"), "festival", get(a.getAsJsonObject(), "title"),
                                "award", get(item.getAsJsonObject(), "title") + "（" + get(f, "title") + "）",
                                "isaward", kind.equals("award_winning") ? "获奖" : "提名"));
                    }
                }
            }
        }
        JsonObject d = new JsonObject();
        d.add("info", pick(s, "name,foreignname,img,vocation,gender,constellation,birthday,nationality,content"));
        d.add("award", obj("list", awards));
        return ok(d);
    }

    /** The person's films, with the jobs held in each. */
    private JsonObject starFilms(Map<String, String> q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : all("films")) {
            StringBuilder jobs = new StringBuilder();
            String role = "";
            for (JsonElement e : f.getAsJsonArray("staff")) {
                JsonObject st = e.getAsJsonObject();
                if (!get(st, "starid").equals(q.get("starid"))) continue;
                jobs.append(jobs.length() > 0 ? " " : "").append(db.getAsJsonObject("jobs").get(get(st, "job")).getAsString());
                if (st.has("rolename")) role = get(st, "rolename");
            }
            if (jobs.length() == 0) continue;
            JsonObject o = pick(f, "movieid,title,img,score,desc=description,freetime,hotshow,produceyear=years");
            o.addProperty("crew", jobs.toString());
            o.addProperty("rolename", role);
            l.add(o);
        }
        JsonObject o = list(l, q, "count", "film");
        int ps = num(q.get("ps"), 10);
        o.addProperty("totalpage", (l.size() + ps - 1) / ps);
        o.addProperty("pi", String.valueOf(num(q.get("pi"), 1)));
        o.addProperty("ps", String.valueOf(ps));
        return o;
    }

    private List<JsonObject> photos(String id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : all("pictures")) if (get(p, "starid").equals(id)) l.add(pick(p, "img=url,bigimg=url"));
        return l;
    }

    // ---- comments and praise

    private int count(String contentid) {
        int n = 0;
        for (JsonObject c : all("comments")) if (get(c, "appitemid").equals(contentid)) n++;
        return n;
    }

    /** Comments on one item (newest first), or when no item is given, the comments the user wrote. */
    private JsonElement comments(Map<String, String> q) {
        String id = q.get("contentid");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : all("comments")) {
            if (id == null || id.isEmpty() ? get(c, "uid").equals(q.get("usercode")) : get(c, "appitemid").equals(id)) {
                JsonObject o = c.deepCopy();
                JsonObject u = find("users", "usercode", get(c, "uid"));
                o.addProperty("user", get(u, "nickname"));
                o.addProperty("user_face", get(u, "avatar"));
                JsonObject item = "4".equals(get(c, "type")) ? find("films", "movieid", get(c, "appitemid"))
                        : find("contents", "contentid", get(c, "appitemid"));
                o.addProperty("title", get(item, "title"));
                l.add(o);
            }
        }
        l.sort(Comparator.comparing((JsonObject r) -> get(r, "ctime")).reversed());
        JsonObject answer = obj("data", page(l, q.get("pi"), q.get("ps")));
        if ("4".equals(q.get("type"))) {
            // a film's special reviews: its news articles
            JsonArray reviews = new JsonArray();
            for (JsonObject c : all("contents")) {
                if (get(c, "movieid").equals(id) && "1".equals(get(c, "type"))) reviews.add(pick(c, "title,description=shorttitle,img=thumb"));
            }
            answer.add("reviews", reviews);
        }
        return ok(answer);
    }

    private JsonElement addComment(Map<String, String> q) {
        if (find("users", "usercode", q.get("usercode")) == null) return fail("请先登录");
        String id = String.valueOf(nextId++);
        db.getAsJsonArray("comments").add(obj("weibo_id", id, "uid", q.get("usercode"), "appitemid", q.get("contentid"),
                "type", q.get("type"), "content", q.get("content"), "ctime", String.valueOf(System.currentTimeMillis() / 1000), "praisenum", "0"));
        return ok(obj("weibo_id", id));
    }

    /** opt 1 praises, opt 2 takes the praise back; once per user and item. */
    private JsonElement praise(Map<String, String> q, String list, String key, String id) {
        JsonObject u = find("users", "usercode", q.get("usercode"));
        if (u == null || !get(u, "token").equals(q.get("token"))) return fail("token授权失败(S)");
        JsonObject item = find(list, key, id);
        if (item == null) return fail("内容不存在");
        String mark = q.get("usercode") + "/" + key + "/" + id;
        boolean on = !"2".equals(q.get("opt"));
        if (on ? !praised.add(mark) : !praised.remove(mark)) return fail(on ? "已经赞过了" : "还没有赞过");
        item.addProperty("praisenum", String.valueOf(item.get("praisenum").getAsInt() + (on ? 1 : -1)));
        return ok(null);
    }

    // ---- users

    private JsonObject user(JsonObject u) {
        return pick(u, "token,usercode,username,nickname,avatar,sex,email,mobile,userremark,birthday");
    }

    private JsonElement login(Map<String, String> q) {
        for (JsonObject u : all("users")) {
            if ((get(u, "username").equals(q.get("username")) || get(u, "mobile").equals(q.get("username")))
                    && get(u, "password").equals(q.get("password"))) {
                return ok(user(u));
            }
        }
        return fail("用户名或密码错误");
    }

    private JsonElement sendCode(String mobile, boolean mustBeNew, boolean mustExist) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        boolean known = find("users", "mobile", mobile) != null;
        if (mustBeNew && known) return fail("该手机号已注册");
        if (mustExist && !known) return fail("该手机号未注册");
        codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        System.out.println("[ApiServer] 短信验证码 " + mobile + ": " + codes.get(mobile));
        return ok(null);
    }

    /** Checks and uses up the SMS code sent to the mobile. */
    private boolean code(Map<String, String> q) {
        String code = codes.get(q.get("mobile"));
        return code != null && code.equals(q.get("acode")) && codes.remove(q.get("mobile")) != null;
    }

    private JsonElement register(Map<String, String> q) {
        if (find("users", "mobile", q.get("mobile")) != null) return fail("该手机号已注册");
        if (!code(q)) return fail("验证码错误");
        JsonObject u = newUser(q.get("mobile"), "用户" + q.get("mobile").substring(7), "");
        u.addProperty("mobile", q.get("mobile"));
        u.addProperty("password", q.get("password"));
        return ok(user(u));
    }

    private JsonObject newUser(String username, String nickname, String avatar) {
        String usercode = String.valueOf(nextId++);
        JsonObject u = obj("usercode", usercode, "username", username, "nickname", nickname, "mobile", "", "password", "",
                "token", "tk" + usercode + Long.toHexString(random.nextLong()), "avatar", avatar, "sex", "", "email", "",
                "userremark", "", "birthday", "");
        db.getAsJsonArray("users").add(u);
        return u;
    }

    private JsonElement resetPassword(Map<String, String> q) {
        JsonObject u = find("users", "mobile", q.get("mobile"));
        if (u == null) return fail("该手机号未注册");
        if (!code(q)) return fail("验证码错误");
        u.addProperty("password", q.get("newpassword"));
        return ok(null);
    }

    private JsonElement changePassword(Map<String, String> q) {
        JsonObject u = find("users", "username", q.get("username"));
        if (u == null || !get(u, "token").equals(q.get("token"))) return fail("token授权失败(S)");
        if (!get(u, "password").equals(q.get("oldpassword"))) return fail("原密码错误");
        u.addProperty("password", q.get("newpassword"));
        return ok(new JsonObject());
    }

    private JsonElement bindMobile(Map<String, String> q) {
        JsonObject u = find("users", "usercode", q.get("usercode"));
        if (u == null) return fail("用户不存在");
        if (find("users", "mobile", q.get("mobile")) != null) return fail("该手机号已绑定");
        if (!code(q)) return fail("验证码错误");
        u.addProperty("mobile", q.get("mobile"));
        u.addProperty("password", q.get("password"));
        return ok(null);
    }

    private JsonElement updateUser(Map<String, String> q, String field, String value) {
        JsonObject u = find("users", "usercode", q.get("usercode"));
        if (u == null || q.containsKey("token") && !get(u, "token").equals(q.get("token"))) return fail("token授权失败(S)");
        if (field == null) return fail("参数错误");
        u.addProperty(field, value);
        return ok(null);
    }

    /** Signs in the account bound to a QQ / WeChat / Weibo id, making one from the platform profile the first time. */
    private JsonElement thirdLogin(Map<String, String> q) {
        if (q.get("uid") == null || q.get("access_token") == null) return fail("授权失败");
        String bind = q.get("callbackname") + ":" + q.get("uid");
        JsonObject u = find("users", "bind", bind);
        if (u == null) {
            JsonObject p = find("third", "openid", q.get("uid"));
            u = newUser(bind, p == null ? q.get("callbackname") + "用户" : get(p, "nickname"), p == null ? "" : get(p, "figureurl_qq_1"));
            u.addProperty("bind", bind);
        }
        return ok(user(u));
    }

    private JsonElement avatar(Map<String, String> q) {
        JsonObject u = find("users", "usercode", q.get("userid"));
        if (u == null || q.get("Filedata") == null) return fail("上传失败");
        String path = "/img/avatar" + get(u, "usercode") + "_" + nextId++ + ".jpg";
        uploads.put(path, q.get("Filedata").getBytes(StandardCharsets.ISO_8859_1));
        u.addProperty("avatar", "http://{host}" + path);
        return ok(null);
    }

    // ---- helpers

    private static JsonObject result(int code, String message, JsonElement data) {
        JsonObject o = obj("message", message, "msgcode", message, "res", obj("did", "", "result", code, "sid", "", "uid", ""));
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return result(0, "成功", data);
    }

    /** A failure: the message for the screen, and data [] (which an object bean can't take, so GsonUtils hands over an ErrorEntity). */
    private static JsonObject fail(String message) {
        return result(1, message, new JsonArray());
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    /** Copies the listed fields; "a=b" writes field b as a; "a=0" writes the number 0. */
    private static JsonObject pick(JsonObject src, String fields) {
        JsonObject o = new JsonObject();
        for (String f : fields.split(",")) {
            String[] ab = f.split("=");
            String from = ab[ab.length - 1];
            if (from.matches("-?\\d+")) o.addProperty(ab[0], Integer.parseInt(from));
            else if (src != null && src.has(from)) o.add(ab[0], src.get(from).deepCopy());
        }
        return o;
    }

    private static String get(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private List<JsonObject> all(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonObject o : all(key)) if (value != null && get(o, field).equals(value)) return o;
        return null;
    }

    private static JsonArray toArray(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    private static int num(String s, int def) {
        return s == null || !s.matches("\\d+") ? def : Integer.parseInt(s);
    }

    /** Whether dotted version a is below b, e.g. 1.0 below 1.0.1. */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? num(x[i], 0) : 0, n = i < y.length ? num(y[i], 0) : 0;
            if (m != n) return m < n;
        }
        return false;
    }

    /** Page pi (from 1) of ps rows. */
    private static JsonArray page(List<JsonObject> l, String pi, String ps) {
        int size = num(ps, 10);
        int from = (Math.max(num(pi, 1), 1) - 1) * size;
        return toArray(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())));
    }

    /** {count: all rows, list: the page}. */
    private static JsonObject list(List<JsonObject> l, Map<String, String> q, String countKey, String listKey) {
        return obj(countKey, l.size(), listKey, page(l, q.get("pi"), q.get("ps")));
    }

    private static Map<String, String> params(String query, boolean decode) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (query == null) return m;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            String v = pair.substring(i + 1);
            m.put(pair.substring(0, i), decode ? URLDecoder.decode(v, "UTF-8") : v);
        }
        return m;
    }

    /** Form fields of a multipart body (ISO-8859-1 text, so file bytes survive). */
    private static void multipart(String boundary, String body, Map<String, String> q) {
        for (String part : body.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            q.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(head + 4, part.length() - 2));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** An uploaded picture, or a placeholder PNG tinted by the path. */
    private byte[] image(String path) throws IOException {
        synchronized (this) {
            if (uploads.containsKey(path)) return uploads.get(path);
        }
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(0x404040 | path.hashCode() & 0x7f7f7f));
        g.fillRect(0, 0, 320, 180);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
