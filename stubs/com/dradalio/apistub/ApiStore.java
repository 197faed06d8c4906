package com.dradalio.apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in's data, in memory: users, sessions, SMS codes, stored files, visits, push
 * registrations, message reads and the browse history, seeded from seed.json beside this class.
 * Other modules read their own part of the seed through {@link #seed(String)}.
 */
public final class ApiStore {

    /**
     * A user: the fields UserBean reads are answered; the transient ones stay on the server.
     */
    public static final class User {
        String id;
        String pNum;
        String hPhoto;
        String realName;
        String email;
        int uType;
        String userTypeName;
        int attStatus;
        String area;
        String areaName;
        String territory;
        String companyName;
        String city;
        String position;
        String principal;
        String principalIdcard;
        String principalPosition;
        String businessLicense;
        String businessScope;
        transient String password;
        /** WeChat openid the account is bound to. */
        transient String openid;
        /** Id of the salesman (uType 5) whose customer this user is. */
        transient String salesmanId;
        /** Logically deleted (user/delete_logical_user). */
        transient boolean deleted;
    }

    /**
     * A session, named by the cookie: the logged-in user (null before login) and the phone whose
     * SMS code it has checked (user/validate_sms_code, for user/change_password_for_code).
     */
    public static final class Session {
        final String token;
        String userId;
        String verifiedPhone;

        Session(String token) {
            this.token = token;
        }
    }

    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Reads the transient fields too. */
    private static final Gson SEED_GSON = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();

    private final ApiServer mServer;
    private final JsonObject mSeed;
    private final List<User> mUsers = new ArrayList<>();
    private final Map<String, Session> mSessions = new HashMap<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Map<String, StoredFile> mFiles = new HashMap<>();
    /** push registration id to user id ("" for a visitor). */
    final Map<String, String> registrations = new HashMap<>();
    final Set<String> onlineRegistrations = new HashSet<>();
    /** "userId:messageId" of the messages a user has read. */
    final Set<String> messageReads = new HashSet<>();
    /**
     * The browse history, newest first: {id, uId, prod} (and browsingTime from history/save, which
     * adds to it); MeApi seeds it and serves it (history/findBrowsingHistoryList, history/remove).
     */
    final List<Map<String, Object>> history = new ArrayList<>();
    private int mNextUserId;
    private int mNextFileId = 1;
    private int mNextHistoryId = 1;
    private int mVisitors;

    ApiStore(ApiServer server) {
        mServer = server;
        try (InputStream in = ApiStore.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            mSeed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement element : mSeed.getAsJsonArray("users")) {
            User user = SEED_GSON.fromJson(element, User.class);
            user.userTypeName = userTypeName(user.uType);
            user.areaName = areaName(user.area);
            mUsers.add(user);
            mNextUserId = Math.max(mNextUserId, Integer.parseInt(user.id));
        }
        for (JsonElement element : mSeed.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (message.has("readBy")) {
                for (JsonElement userId : message.getAsJsonArray("readBy")) {
                    messageReads.add(userId.getAsString() + ":" + message.get("id").getAsString());
                }
            }
        }
    }

    /**
     * A part of the seed (e.g. "cities"), or null.
     */
    public JsonElement seed(String key) {
        return mSeed.get(key);
    }

    public synchronized int visitorCount() {
        return mVisitors;
    }

    /**
     * Whether the device of that push registration id is reported and not gone offline.
     */
    public synchronized boolean isOnline(String registrationId) {
        return onlineRegistrations.contains(registrationId);
    }

    int addVisitor() {
        return ++mVisitors;
    }

    /**
     * The last SMS code sent to the phone and not used yet, or null.
     */
    public synchronized String smsCode(String phone) {
        return mSmsCodes.get(phone);
    }

    String newSmsCode(String phone) {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        mSmsCodes.put(phone, code);
        mServer.log("短信验证码 " + phone + "：" + code);
        return code;
    }

    /**
     * Uses up the phone's SMS code; a failure answer when it is not the one sent.
     */
    void useSmsCode(String phone, String code) throws ApiError {
        String sent = mSmsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError("验证码错误");
        }
        mSmsCodes.remove(phone);
    }

    /**
     * The user of that id, or null (also for a deleted user).
     */
    public User user(String id) {
        for (User user : mUsers) {
            if (!user.deleted && user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User user : mUsers) {
            if (!user.deleted && user.pNum.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    User userByOpenid(String openid) {
        for (User user : mUsers) {
            if (!user.deleted && openid.equals(user.openid)) {
                return user;
            }
        }
        return null;
    }

    List<User> users() {
        return mUsers;
    }

    /**
     * A new ordinary user (uType 1, not authenticated) of that phone.
     */
    User newUser(String phone) {
        User user = new User();
        user.id = String.valueOf(++mNextUserId);
        user.pNum = phone;
        user.uType = 1;
        user.userTypeName = userTypeName(1);
        mUsers.add(user);
        return user;
    }

    /**
     * Puts a row at the top of the browse history: the user and the product browsed.
     *
     * @return the row
     */
    Map<String, Object> addHistory(String userId, Object prod) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", mNextHistoryId++);
        row.put("uId", userId);
        row.put("prod", prod);
        history.add(0, row);
        return row;
    }

    synchronized Session session(String token) {
        return token == null ? null : mSessions.get(token);
    }

    Session newSession(String userId) {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""));
        session.userId = userId;
        mSessions.put(session.token, session);
        return session;
    }

    void endSessions(String userId) {
        mSessions.values().removeIf(session -> userId.equals(session.userId));
    }

    String userTypeName(int uType) {
        JsonElement name = mSeed.getAsJsonObject("userTypes").get(String.valueOf(uType));
        return name == null ? null : name.getAsString();
    }

    /**
     * The names from the province down to the city of that id, joined by "-" (省-市-区), or null.
     */
    String areaName(String cityId) {
        if (cityId == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        return findCity(mSeed.getAsJsonArray("cities"), cityId, names) ? String.join("-", names) : null;
    }

    private static boolean findCity(JsonArray cities, String cityId, List<String> names) {
        if (cities == null) {
            return false;
        }
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject();
            names.add(city.get("cityName").getAsString());
            if (city.get("id").getAsString().equals(cityId) || findCity(city.getAsJsonArray("childList"), cityId, names)) {
                return true;
            }
            names.remove(names.size() - 1);
        }
        return false;
    }

    /**
     * Stores a file under folder/ with the name's extension.
     *
     * @return its path, which HttpConstants.getNetLoadPath turns into the URL it is served at
     */
    public String putFile(String folder, String fileName, byte[] bytes) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String extension = dot < 0 ? "" : fileName.substring(dot).toLowerCase();
        String path = "upload/" + folder + "/" + (mNextFileId++) + extension;
        putFileAt(path, bytes);
        return path;
    }

    void putFileAt(String path, byte[] bytes) {
        mFiles.put(path, new StoredFile(contentType(path), bytes));
    }

    synchronized StoredFile file(String path) {
        return mFiles.get(path);
    }

    private static String contentType(String path) {
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (path.endsWith(".png")) {
            return "image/png";
        } else if (path.endsWith(".html")) {
            return "text/html;charset=UTF-8";
        } else if (path.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }
}
