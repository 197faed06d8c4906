package com.dradalio.apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * MeHttpService's calls that UserApi and CoreApi do not serve: authentication (user/apply_auth,
 * user/get_user_auth_info), the messages of one kind (push/findMsgsByType), consultations and
 * replies (consulation/*) and the browse history (history/*, the store's, which ProductApi's
 * history/save adds to). Seeded from seed.json's historyProducts, history (user id to the product
 * ids browsed, oldest first), consults and authInfos.
 */
final class MeApi {

    /** Authentication states (UserBean.attStatus, AuthInfoBean.status). */
    private static final int AUTH_ING = 1;
    /** consulation/saveConsulation's type of a reply; any other type is a question. */
    private static final int TYPE_REPLY = 1;

    private final ApiStore mStore;
    private final Map<Integer, JsonObject> mProducts = new LinkedHashMap<>();
    private final List<Map<String, Object>> mConsults = new ArrayList<>();
    private final List<Map<String, Object>> mAuthInfos = new ArrayList<>();
    private int mNextConsultId = 1;
    private int mNextAuthId = 1;
    private int mNextMessageId = 1000;

    private MeApi(ApiStore store) {
        mStore = store;
        for (JsonElement element : store.seed("historyProducts").getAsJsonArray()) {
            mProducts.put(element.getAsJsonObject().get("id").getAsInt(), element.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> entry : store.seed("history").getAsJsonObject().entrySet()) {
            for (JsonElement prodId : entry.getValue().getAsJsonArray()) {
                store.addHistory(entry.getKey(), mProducts.get(prodId.getAsInt()));
            }
        }
        for (JsonElement element : store.seed("consults").getAsJsonArray()) {
            Map<String, Object> consult = map(element.getAsJsonObject());
            mNextConsultId = Math.max(mNextConsultId, (Integer) consult.get("id") + 1);
            mConsults.add(consult);
        }
        for (JsonElement element : store.seed("authInfos").getAsJsonArray()) {
            Map<String, Object> info = map(element.getAsJsonObject());
            info.put("id", mNextAuthId++);
            info.put("cityName", store.areaName((String) info.get("city")));
            mAuthInfos.add(info);
        }
    }

    static void register(ApiServer server) {
        MeApi api = new MeApi(server.getStore());
        server.on("user/apply_auth", api::applyAuth);
        server.on("user/get_user_auth_info", api::getUserAuthInfo);
        server.on("push/findMsgsByType", api::findMsgsByType);
        server.on("consulation/findConsulationListByUser", api::consultsOfUser);
        server.on("consulation/findConsulationListForSalesman", api::consultsForSalesman);
        server.on("consulation/saveConsulation", api::saveConsulation);
        server.on("history/findBrowsingHistoryList", api::findBrowsingHistoryList);
        server.on("history/remove", api::removeHistory);
    }

    /**
     * Files an authentication of the kind "userType" (3 business member when absent, 5 salesman)
     * for review; the user is authenticating until then.
     */
    private Object applyAuth(ApiRequest request) throws ApiError {
        ApiStore.User user = ownId(request);
        int userType = request.intParam("userType", 3);
        if (userType != 3 && userType != 5) {
            throw new ApiError("不支持的认证类型");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", mNextAuthId++);
        info.put("userId", user.id);
        info.put("userType", userType);
        info.put("realName", request.required("realName"));
        info.put("companyName", request.required("companyName"));
        if (userType == 5) {
            info.put("territory", request.required("territory"));
        } else {
            String city = request.required("city");
            info.put("city", city);
            info.put("cityName", mStore.areaName(city));
            info.put("contactInfo", request.required("contactInfo"));
        }
        info.put("status", AUTH_ING);
        info.put("createTime", now());
        mAuthInfos.add(info);
        user.attStatus = AUTH_ING;
        return null;
    }

    /**
     * The user's latest authentication, or null data when there is none.
     */
    private Object getUserAuthInfo(ApiRequest request) throws ApiError {
        ApiStore.User user = ownId(request);
        Map<String, Object> latest = null;
        for (Map<String, Object> info : mAuthInfos) {
            if (user.id.equals(info.get("userId"))) {
                latest = info;
            }
        }
        return latest;
    }

    /**
     * The user's messages of kind "type" (1 consultation, 2 new product, 3 system), newest first,
     * paged; the page's messages count as read from now on.
     */
    private Object findMsgsByType(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        int type = request.intParam("type", 0);
        List<Map<String, Object>> messages = new ArrayList<>();
        for (JsonElement element : mStore.seed("messages").getAsJsonArray()) {
            JsonObject message = element.getAsJsonObject();
            if (message.get("kind").getAsInt() != type
                    || message.has("userId") && !message.get("userId").getAsString().equals(user.id)) {
                continue;
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", message.get("id").getAsInt());
            entry.put("content", message.get("content").getAsString());
            entry.put("pushTime", message.get("pushTime").getAsString());
            if (message.has("images")) {
                entry.put("images", message.get("images").getAsString());
            }
            messages.add(entry);
        }
        messages.sort((a, b) -> ((String) b.get("pushTime")).compareTo((String) a.get("pushTime")));
        Map<String, Object> page = request.page(messages);
        for (Object entry : (List<?>) page.get("list")) {
            mStore.messageReads.add(user.id + ":" + ((Map<?, ?>) entry).get("id"));
        }
        return page;
    }

    private Object consultsOfUser(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        List<Map<String, Object>> consults = new ArrayList<>();
        for (Map<String, Object> consult : mConsults) {
            if (user.id.equals(consult.get("userId"))) {
                consults.add(0, consult);
            }
        }
        return consults;
    }

    /**
     * The consultations of the salesman's customers, newest first.
     */
    private Object consultsForSalesman(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        if (user.uType != 5) {
            throw new ApiError("仅业务员可查看咨询");
        }
        List<Map<String, Object>> consults = new ArrayList<>();
        for (Map<String, Object> consult : mConsults) {
            ApiStore.User asker = mStore.user((String) consult.get("userId"));
            if (asker != null && user.id.equals(asker.salesmanId)) {
                consults.add(0, consult);
            }
        }
        return consults;
    }

    /**
     * A question ("content" in group "grpId") or, with type 1, the salesman's reply to question
     * "questionId", which tells the asker by a consultation message. Answers the consult's id.
     */
    private Object saveConsulation(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        String content = request.required("content");
        if (request.intParam("type", 0) != TYPE_REPLY) {
            Map<String, Object> consult = new LinkedHashMap<>();
            consult.put("id", mNextConsultId++);
            consult.put("userId", user.id);
            consult.put("grpId", request.intParam("grpId", 0));
            consult.put("consultContent", content);
            consult.put("consultTime", now());
            mConsults.add(consult);
            return String.valueOf(consult.get("id"));
        }
        int questionId = request.intParam("questionId", 0);
        for (Map<String, Object> consult : mConsults) {
            if (!consult.get("id").equals(questionId)) {
                continue;
            }
            ApiStore.User asker = mStore.user((String) consult.get("userId"));
            if (asker == null || !user.id.equals(asker.salesmanId)) {
                throw new ApiError("只能回复自己客户的咨询");
            }
            if (consult.containsKey("replyTime")) {
                throw new ApiError("该咨询已回复");
            }
            consult.put("replyContent", content);
            consult.put("replyTime", now());
            JsonObject message = new JsonObject();
            message.addProperty("id", mNextMessageId++);
            message.addProperty("kind", 1);
            message.addProperty("userId", asker.id);
            message.addProperty("content", "您的咨询已有回复");
            message.addProperty("pushTime", (String) consult.get("replyTime"));
            mStore.seed("messages").getAsJsonArray().add(message);
            return String.valueOf(questionId);
        }
        throw new ApiError("咨询不存在");
    }

    /**
     * The browse history of user "uId" (one's own), newest first, paged.
     */
    private Object findBrowsingHistoryList(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        if (!user.id.equals(request.required("uId"))) {
            throw new ApiError("只能查看自己的浏览历史");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : mStore.history) {
            if (user.id.equals(row.get("uId"))) {
                rows.add(row);
            }
        }
        return request.page(rows);
    }

    /**
     * Removes the user's history rows of "ids" (comma separated).
     */
    private Object removeHistory(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        String ids = request.param("ids");
        if (ids == null || ids.trim().isEmpty()) {
            throw new ApiError("请选择要删除的记录");
        }
        List<String> idList = List.of(ids.split(","));
        mStore.history.removeIf(row -> user.id.equals(row.get("uId")) && idList.contains(String.valueOf(row.get("id"))));
        return null;
    }

    private static ApiStore.User ownId(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        if (!user.id.equals(request.required("id"))) {
            throw new ApiError("只能操作自己的账号");
        }
        return user;
    }

    private static Map<String, Object> map(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.getAsJsonPrimitive().isNumber()) {
                map.put(entry.getKey(), value.getAsInt());
            } else {
                map.put(entry.getKey(), value.getAsString());
            }
        }
        return map;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
