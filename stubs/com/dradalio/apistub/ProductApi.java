package com.dradalio.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The products module's calls (ProductHttpService): categories, product lists, search and detail,
 * favourites, the match order (配单), orders and customer orders, industry scenes, salespeople, the
 * solution and attachment permissions and the attachment download (answered as the file itself).
 * <p>
 * The top-level categories (category/query_all_parent_category, isSystem 0) and the consultation
 * info (basic_info/query_basic_info) are SystemApi's, from the same seed.
 * <p>
 * Seeded from seed.json: productCategoryGroups (groups under a top-level product category of
 * parentCategories, with their child categories), products (with cId, and
 * the detail modules under modelDataList), productSeries (a run of like products, for paging),
 * newProductMessages (push message id to product ids), scenes (with subScenes and their
 * productIds), matchOrders and collects (user id to entries), orders (daysAgo: submitted that
 * many days before the start), attachmentPermissions and solutionPermissions ("user:product" or
 * "user:scene" to 0 not applied, 1 under review, 2 granted, 3 refused).
 */
final class ProductApi {

    /** A download refused because the user has no permission for the product's attachments. */
    static final int NO_PERMISSION = 4201;
    private static final int APPLIED = 1;
    private static final int GRANTED = 2;

    private final ApiStore mStore;
    private final Map<Long, JsonObject> mProducts = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> mMatchOrders = new HashMap<>();
    private final List<Map<String, Object>> mOrders = new ArrayList<>();
    /** user id to its favourites: {collectId, proId}. */
    private final Map<String, List<Map<String, Object>>> mCollects = new HashMap<>();
    private final Map<String, Integer> mAttachmentPermissions = new HashMap<>();
    private final Map<String, Integer> mSolutionPermissions = new HashMap<>();
    private int mNextId = 1;

    private ProductApi(ApiStore store) {
        mStore = store;
        for (JsonElement element : store.seed("products").getAsJsonArray()) {
            mProducts.put(element.getAsJsonObject().get("id").getAsLong(), element.getAsJsonObject());
        }
        JsonObject series = store.seed("productSeries").getAsJsonObject();
        for (int i = 0; i < series.get("count").getAsInt(); i++) {
            long id = series.get("firstId").getAsLong() + i;
            JsonObject product = series.deepCopy();
            product.remove("firstId");
            product.remove("count");
            product.addProperty("id", id);
            product.addProperty("modelNum", series.get("modelNum").getAsString() + "-" + id);
            product.addProperty("title", series.get("title").getAsString() + " " + (i + 1));
            mProducts.put(id, product);
        }
        for (JsonObject product : mProducts.values()) {
            for (JsonElement module : array(product, "modelDataList")) {
                for (JsonElement data : array(module.getAsJsonObject(), "data")) {
                    JsonObject row = data.getAsJsonObject();
                    if (row.has("accessPath")) {
                        store.putFileAt(row.get("accessPath").getAsString(), attachment(row));
                    }
                }
            }
        }
        for (JsonElement scene : store.seed("scenes").getAsJsonArray()) {
            for (JsonElement sub : array(scene.getAsJsonObject(), "subScenes")) {
                int id = sub.getAsJsonObject().get("id").getAsInt();
                String name = sub.getAsJsonObject().get("name").getAsString();
                store.putFileAt(page(id, "introduction"), html(name + " 引入方案"));
                store.putFileAt(page(id, "solution"), html(name + " 解决方案"));
            }
        }
        for (Map.Entry<String, JsonElement> entry : store.seed("matchOrders").getAsJsonObject().entrySet()) {
            for (JsonElement item : entry.getValue().getAsJsonArray()) {
                try {
                    addToMatchOrder(entry.getKey(), item.getAsJsonObject().get("proId").getAsLong(), item.getAsJsonObject().get("num").getAsInt());
                } catch (ApiError e) {
                    throw new IllegalStateException("seed.json matchOrders: " + e.getMessage());
                }
            }
        }
        long now = System.currentTimeMillis();
        for (JsonElement element : store.seed("orders").getAsJsonArray()) {
            JsonObject seed = element.getAsJsonObject();
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", seed.get("id").getAsInt());
            order.put("userId", seed.get("userId").getAsString());
            order.put("orderNumber", seed.get("orderNumber").getAsString());
            order.put("orderStatus", seed.get("orderStatus").getAsInt());
            order.put("submitTime", time(now - seed.get("daysAgo").getAsLong() * 24 * 3600 * 1000));
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement item : seed.getAsJsonArray("items")) {
                items.add(orderItem(item.getAsJsonObject().get("proId").getAsLong(), item.getAsJsonObject().get("num").getAsInt()));
            }
            order.put("orderProList", items);
            mOrders.add(order);
            mNextId = Math.max(mNextId, (Integer) order.get("id") + 1);
        }
        for (Map.Entry<String, JsonElement> entry : store.seed("collects").getAsJsonObject().entrySet()) {
            for (JsonElement proId : entry.getValue().getAsJsonArray()) {
                collect(entry.getKey(), proId.getAsLong());
            }
        }
        for (Map.Entry<String, JsonElement> entry : store.seed("attachmentPermissions").getAsJsonObject().entrySet()) {
            mAttachmentPermissions.put(entry.getKey(), entry.getValue().getAsInt());
        }
        for (Map.Entry<String, JsonElement> entry : store.seed("solutionPermissions").getAsJsonObject().entrySet()) {
            mSolutionPermissions.put(entry.getKey(), entry.getValue().getAsInt());
        }
    }

    static void register(ApiServer server) {
        ProductApi api = new ProductApi(server.getStore());
        server.on("category/query_children_category", api::queryChildCategories);
        server.on("product/query_shelf_product_list", api::queryShelfProducts);
        server.on("product/query_product_details_new", api::queryProductDetail);
        server.on("user_collect/query_pro_collect_state", api::queryCollectState);
        server.on("match_order/add_match_order", api::addMatchOrder);
        server.on("match_order/query_match_order_list", api::queryMatchOrder);
        server.on("match_order/submit_match_order", api::submitMatchOrder);
        server.on("match_order/delete_match_order", api::deleteMatchOrder);
        server.on("user_collect/cancel_collect", api::cancelCollect);
        server.on("user_collect/collect_product", api::collectProduct);
        server.on("user_collect/query_user_collect_list", api::queryCollects);
        server.on("product/down_pro_attachment", api::downloadAttachment);
        server.on("product/apply_attachment_permission", api::applyAttachmentPermission);
        server.on("product/findAttachmentPerm", api::findAttachmentPermission);
        server.on("history/save", api::saveHistory);
        server.on("user/query_salesperson_list", ProductApi::querySalespeople);
        server.on("push/findNewProOnMsg", api::findNewProductsOfMessage);
        server.on("newPro/findNewestProList", api::findNewestProducts);
        server.on("scene/findAllScene", ProductApi::findAllScenes);
        server.on("scene/findById", ProductApi::findScene);
        server.on("scene/findAllProBySceneId", api::findSceneProducts);
        server.on("scene/askForSolution", api::askForSolution);
        server.on("scene/checkSolution", api::checkSolution);
        server.on("order/query_my_order_list", api::queryMyOrders);
        server.on("order/query_order_info", api::queryMyOrder);
        server.on("order/cancel_order", api::cancelOrder);
        server.on("order/delete_order", api::deleteOrder);
        server.on("order/query_customer_order_list", api::queryCustomerOrders);
        server.on("order/query_customer_order_info", api::queryCustomerOrder);
        server.on("order/confirm_order", api::confirmOrder);
    }

    // ---- categories and products

    /**
     * The groups under the top-level category "id", each with its child categories.
     */
    private Object queryChildCategories(ApiRequest request) throws ApiError {
        long parentId = number(request, "id");
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : mStore.seed("productCategoryGroups").getAsJsonArray()) {
            if (element.getAsJsonObject().get("parentId").getAsLong() == parentId) {
                result.add(element.getAsJsonObject());
            }
        }
        return result;
    }

    /**
     * The products of category "cId" (0 or none: all) whose title holds "title", paged.
     */
    private Object queryShelfProducts(ApiRequest request) throws ApiError {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject product : mProducts.values()) {
            if (inCategory(request, product) && titled(request, product)) {
                rows.add(row(product));
            }
        }
        return request.page(rows);
    }

    /**
     * The products marked newest, of category "cId" (0 or none: all), whose title holds "title",
     * paged.
     */
    private Object findNewestProducts(ApiRequest request) throws ApiError {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject product : mProducts.values()) {
            if (product.has("newest") && product.get("newest").getAsBoolean() && inCategory(request, product) && titled(request, product)) {
                rows.add(row(product));
            }
        }
        return request.page(rows);
    }

    /**
     * The products a new-product push message ("msgId") announced, paged.
     */
    private Object findNewProductsOfMessage(ApiRequest request) throws ApiError {
        JsonElement ids = mStore.seed("newProductMessages").getAsJsonObject().get(String.valueOf(number(request, "msgId")));
        return request.page(rows(ids == null ? new JsonArray() : ids.getAsJsonArray(), request));
    }

    /**
     * The product "productId" with its detail modules and its category's name; a failure answer
     * when there is none.
     */
    private Object queryProductDetail(ApiRequest request) throws ApiError {
        JsonObject product = product(number(request, "productId"));
        JsonObject detail = product.deepCopy();
        detail.remove("newest");
        for (JsonElement group : mStore.seed("productCategoryGroups").getAsJsonArray()) {
            for (JsonElement child : array(group.getAsJsonObject(), "children")) {
                if (product.has("cId") && child.getAsJsonObject().get("id").getAsLong() == product.get("cId").getAsLong()) {
                    detail.add("categoryName", child.getAsJsonObject().get("name"));
                }
            }
        }
        if (!detail.has("modelDataList")) {
            JsonObject introduction = new JsonObject();
            introduction.addProperty("code", "introduction");
            introduction.addProperty("modelName", "产品介绍");
            introduction.addProperty("textContent", product.get("content").getAsString());
            JsonArray modules = new JsonArray();
            modules.add(introduction);
            detail.add("modelDataList", modules);
        }
        return detail;
    }

    /**
     * The salespeople (users of type 5) with their sales area.
     */
    private static Object querySalespeople(ApiRequest request) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (ApiStore.User user : request.getStore().users()) {
            if (!user.deleted && user.uType == 5) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", Integer.parseInt(user.id));
                row.put("pNum", user.pNum);
                row.put("email", user.email);
                row.put("realName", user.realName);
                row.put("companyName", user.companyName);
                row.put("uType", user.uType);
                row.put("userTypeName", user.userTypeName);
                row.put("salesArea", user.territory);
                result.add(row);
            }
        }
        return result;
    }

    // ---- favourites

    /**
     * Whether the session's user has the product "pId" among the favourites.
     */
    private Object queryCollectState(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        return collectOf(user.id, number(request, "pId")) != null;
    }

    /**
     * Adds the product "pId" to the session's user's favourites, or takes it out when it is there.
     */
    private Object collectProduct(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        long proId = number(request, "pId");
        product(proId);
        Map<String, Object> collect = collectOf(user.id, proId);
        if (collect != null) {
            mCollects.get(user.id).remove(collect);
        } else {
            collect(user.id, proId);
        }
        return null;
    }

    /**
     * Takes the favourites "collectIds" (comma separated) of the session's user out.
     */
    private Object cancelCollect(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        List<String> ids = Arrays.asList(request.required("collectIds").split(","));
        List<Map<String, Object>> collects = mCollects.getOrDefault(user.id, new ArrayList<>());
        if (!collects.removeIf(collect -> ids.contains(String.valueOf(collect.get("collectId"))))) {
            throw new ApiError("收藏不存在");
        }
        return null;
    }

    /**
     * The session's user's favourites, newest first, as product rows with their collectId, paged.
     */
    private Object queryCollects(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> collect : mCollects.getOrDefault(user.id, new ArrayList<>())) {
            Map<String, Object> row = row(mProducts.get((Long) collect.get("proId")));
            row.put("collectId", String.valueOf(collect.get("collectId")));
            rows.add(0, row);
        }
        return request.page(rows);
    }

    // ---- match order (配单) and orders

    /**
     * Adds "num" of the product "proId" to the session's user's match order; a negative num takes
     * some off. A count below 1 is refused.
     */
    private Object addMatchOrder(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        long proId = number(request, "proId");
        product(proId);
        addToMatchOrder(user.id, proId, (int) number(request, "num"));
        return null;
    }

    /**
     * The session's user's match order, with the products' fields.
     */
    private Object queryMatchOrder(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> entry : mMatchOrders.getOrDefault(user.id, new ArrayList<>())) {
            Map<String, Object> item = orderItem((Long) entry.get("proId"), (Integer) entry.get("num"));
            item.put("id", entry.get("id"));
            result.add(item);
        }
        return result;
    }

    /**
     * Makes an order (to be confirmed) of the entries sent (a JSON array of {proId, num}) and takes
     * them out of the match order.
     */
    private Object submitMatchOrder(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        String json = request.json();
        JsonElement body = json == null ? null : JsonParser.parseString(json);
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            throw new ApiError("配单为空");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> entries = mMatchOrders.getOrDefault(user.id, new ArrayList<>());
        for (JsonElement element : body.getAsJsonArray()) {
            long proId = element.getAsJsonObject().get("proId").getAsLong();
            product(proId);
            items.add(orderItem(proId, element.getAsJsonObject().get("num").getAsInt()));
            entries.removeIf(entry -> (Long) entry.get("proId") == proId);
        }
        Map<String, Object> order = new LinkedHashMap<>();
        int id = mNextId++;
        order.put("id", id);
        order.put("userId", user.id);
        order.put("orderNumber", String.format(Locale.ROOT, "PD%s%04d", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()), id));
        order.put("orderStatus", 0);
        order.put("submitTime", time(System.currentTimeMillis()));
        order.put("orderProList", items);
        mOrders.add(order);
        return null;
    }

    /**
     * Takes the entries "matchOrderIds" (comma separated) out of the session's user's match order.
     */
    private Object deleteMatchOrder(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        List<String> ids = Arrays.asList(request.required("matchOrderIds").split(","));
        if (!mMatchOrders.getOrDefault(user.id, new ArrayList<>()).removeIf(entry -> ids.contains(String.valueOf(entry.get("id"))))) {
            throw new ApiError("配单不存在");
        }
        return null;
    }

    /**
     * The session's user's orders submitted from "startDate" to "endDate" (yyyy-MM-dd, either may
     * be empty), newest first, paged.
     */
    private Object queryMyOrders(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        String start = request.param("startDate");
        String end = request.param("endDate");
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> order : newestFirst()) {
            String day = ((String) order.get("submitTime")).substring(0, 10);
            if (user.id.equals(order.get("userId")) && (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) {
                result.add(order);
            }
        }
        return request.page(result);
    }

    private Object queryMyOrder(ApiRequest request) throws ApiError {
        return ownOrder(request);
    }

    /**
     * Cancels one's own order "id" while it is to be confirmed or confirmed.
     */
    private Object cancelOrder(ApiRequest request) throws ApiError {
        Map<String, Object> order = ownOrder(request);
        if ((Integer) order.get("orderStatus") == 2) {
            throw new ApiError("配单已取消");
        }
        order.put("orderStatus", 2);
        return null;
    }

    /**
     * Deletes one's own cancelled order "id".
     */
    private Object deleteOrder(ApiRequest request) throws ApiError {
        Map<String, Object> order = ownOrder(request);
        if ((Integer) order.get("orderStatus") != 2) {
            throw new ApiError("只能删除已取消的配单");
        }
        mOrders.remove(order);
        return null;
    }

    /**
     * A salesman's customers' orders, by customer name ("realName", part of it) and "orderStatus"
     * (none: all), newest first, paged.
     */
    private Object queryCustomerOrders(ApiRequest request) throws ApiError {
        ApiStore.User salesman = salesman(request);
        String name = request.param("realName");
        String status = request.param("orderStatus");
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> order : newestFirst()) {
            ApiStore.User customer = mStore.user((String) order.get("userId"));
            if (customer == null || !salesman.id.equals(customer.salesmanId)
                    || (name != null && !name.isEmpty() && (customer.realName == null || !customer.realName.contains(name)))
                    || (status != null && !status.isEmpty() && !status.equals(String.valueOf(order.get("orderStatus"))))) {
                continue;
            }
            result.add(customerOrder(order, customer));
        }
        return request.page(result);
    }

    private Object queryCustomerOrder(ApiRequest request) throws ApiError {
        Map<String, Object> order = customersOrder(request);
        return customerOrder(order, mStore.user((String) order.get("userId")));
    }

    /**
     * A salesman confirms his customer's order "id" that is to be confirmed.
     */
    private Object confirmOrder(ApiRequest request) throws ApiError {
        Map<String, Object> order = customersOrder(request);
        if ((Integer) order.get("orderStatus") != 0) {
            throw new ApiError("该配单不是待确认状态");
        }
        order.put("orderStatus", 1);
        return null;
    }

    // ---- scenes

    /**
     * The industry scenes with their system advantages and sub-scenes.
     */
    private static Object findAllScenes(ApiRequest request) {
        JsonArray result = new JsonArray();
        for (JsonElement element : request.getStore().seed("scenes").getAsJsonArray()) {
            JsonObject scene = element.getAsJsonObject().deepCopy();
            for (JsonElement sub : array(scene, "subScenes")) {
                sub.getAsJsonObject().remove("productIds");
            }
            result.add(scene);
        }
        return result;
    }

    /**
     * The scene or sub-scene "sceneId", with the addresses of its introduction and solution pages;
     * null data when there is none.
     */
    private static Object findScene(ApiRequest request) throws ApiError {
        long id = number(request, "sceneId");
        for (JsonElement element : request.getStore().seed("scenes").getAsJsonArray()) {
            List<JsonElement> candidates = new ArrayList<>();
            candidates.add(element);
            array(element.getAsJsonObject(), "subScenes").forEach(candidates::add);
            for (JsonElement candidate : candidates) {
                JsonObject scene = candidate.getAsJsonObject();
                if (scene.get("id").getAsLong() == id) {
                    JsonObject result = scene.deepCopy();
                    result.remove("productIds");
                    String base = System.getProperty(ApiServer.BASE_URL_PROPERTY);
                    result.addProperty("introduction", base + page(id, "introduction"));
                    result.addProperty("solution", base + page(id, "solution"));
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * The products that go with the sub-scene "sceneId", paged.
     */
    private Object findSceneProducts(ApiRequest request) throws ApiError {
        long id = number(request, "sceneId");
        for (JsonElement scene : mStore.seed("scenes").getAsJsonArray()) {
            for (JsonElement sub : array(scene.getAsJsonObject(), "subScenes")) {
                if (sub.getAsJsonObject().get("id").getAsLong() == id) {
                    return request.page(rows(array(sub.getAsJsonObject(), "productIds"), request));
                }
            }
        }
        return request.page(new ArrayList<>());
    }

    /**
     * The session's user's permission for the solution of the scene "sceneId" ({code}).
     */
    private Object checkSolution(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        return permission(mSolutionPermissions.getOrDefault(user.id + ":" + number(request, "sceneId"), 0));
    }

    /**
     * Applies for the solution of the scene "sceneId"; the application is then under review.
     */
    private Object askForSolution(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        apply(mSolutionPermissions, user.id + ":" + number(request, "sceneId"));
        return null;
    }

    // ---- attachments and history

    /**
     * The session's user's permission for the attachments of the product "productId" ({code}).
     */
    private Object findAttachmentPermission(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        return permission(mAttachmentPermissions.getOrDefault(user.id + ":" + number(request, "productId"), 0));
    }

    /**
     * Applies for the attachments of the product "productId"; the application is then under
     * review.
     */
    private Object applyAttachmentPermission(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        long proId = number(request, "productId");
        product(proId);
        apply(mAttachmentPermissions, user.id + ":" + proId);
        return null;
    }

    /**
     * The attachment "attachmentId" of the product "productId" as a file, for a user whose
     * permission is granted; code 4201 otherwise.
     */
    private Object downloadAttachment(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        long proId = number(request, "productId");
        long attachmentId = number(request, "attachmentId");
        for (JsonElement module : array(product(proId), "modelDataList")) {
            for (JsonElement data : array(module.getAsJsonObject(), "data")) {
                JsonObject row = data.getAsJsonObject();
                if (row.has("accessPath") && row.get("id").getAsLong() == attachmentId) {
                    if (mAttachmentPermissions.getOrDefault(user.id + ":" + proId, 0) != GRANTED) {
                        throw new ApiError(NO_PERMISSION, "暂无下载权限");
                    }
                    return mStore.file(row.get("accessPath").getAsString());
                }
            }
        }
        throw new ApiError("附件不存在");
    }

    /**
     * Puts the product "proId" at the top of the session's user's browse history (the store's,
     * which history/findBrowsingHistoryList reads), with the seconds the user looked at it (a
     * visitor's are not kept); a failure answer for a product that is not there.
     */
    private Object saveHistory(ApiRequest request) throws ApiError {
        ApiStore.Session session = request.session();
        long proId = number(request, "proId");
        long seconds = number(request, "browsingTime");
        product(proId);
        if (session != null && session.userId != null) {
            mStore.addHistory(session.userId, row(product(proId))).put("browsingTime", seconds);
            request.log("浏览记录 " + session.userId + " " + proId + " " + seconds + "s");
        }
        return "success";
    }

    // ---- helpers

    private JsonObject product(long id) throws ApiError {
        JsonObject product = mProducts.get(id);
        if (product == null) {
            throw new ApiError("产品不存在");
        }
        return product;
    }

    /**
     * The fields of a product row (ProductListBean's).
     */
    private static Map<String, Object> row(JsonObject product) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", product.get("id").getAsLong());
        for (String field : new String[]{"proCode", "modelNum", "title", "content", "images"}) {
            row.put(field, product.has(field) ? product.get(field).getAsString() : null);
        }
        return row;
    }

    private List<Map<String, Object>> rows(JsonArray ids, ApiRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject product = mProducts.get(id.getAsLong());
            if (product != null && titled(request, product)) {
                rows.add(row(product));
            }
        }
        return rows;
    }

    private static boolean inCategory(ApiRequest request, JsonObject product) {
        String cId = request.param("cId");
        return cId == null || cId.isEmpty() || "0".equals(cId) || (product.has("cId") && cId.equals(product.get("cId").getAsString()));
    }

    private static boolean titled(ApiRequest request, JsonObject product) {
        String title = request.param("title");
        return title == null || title.trim().isEmpty() || product.get("title").getAsString().contains(title.trim());
    }

    /**
     * An entry of a match order or an order: the product's fields and the count.
     */
    private Map<String, Object> orderItem(long proId, int num) {
        JsonObject product = mProducts.get(proId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", mNextId++);
        item.put("proId", proId);
        for (String field : new String[]{"title", "proCode", "modelNum", "images", "unit"}) {
            item.put(field, product.has(field) ? product.get(field).getAsString() : null);
        }
        item.put("num", num);
        return item;
    }

    private void addToMatchOrder(String userId, long proId, int num) throws ApiError {
        List<Map<String, Object>> entries = mMatchOrders.computeIfAbsent(userId, key -> new ArrayList<>());
        for (Map<String, Object> entry : entries) {
            if ((Long) entry.get("proId") == proId) {
                int count = (Integer) entry.get("num") + num;
                if (count < 1) {
                    throw new ApiError("数量不能小于1");
                }
                entry.put("num", count);
                return;
            }
        }
        if (num < 1) {
            throw new ApiError("数量不能小于1");
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", mNextId++);
        entry.put("proId", proId);
        entry.put("num", num);
        entries.add(entry);
    }

    private Map<String, Object> collectOf(String userId, long proId) {
        for (Map<String, Object> collect : mCollects.getOrDefault(userId, new ArrayList<>())) {
            if ((Long) collect.get("proId") == proId) {
                return collect;
            }
        }
        return null;
    }

    private void collect(String userId, long proId) {
        Map<String, Object> collect = new LinkedHashMap<>();
        collect.put("collectId", mNextId++);
        collect.put("proId", proId);
        mCollects.computeIfAbsent(userId, key -> new ArrayList<>()).add(collect);
    }

    private List<Map<String, Object>> newestFirst() {
        List<Map<String, Object>> orders = new ArrayList<>(mOrders);
        orders.sort((a, b) -> ((String) b.get("submitTime")).compareTo((String) a.get("submitTime")));
        return orders;
    }

    private Map<String, Object> order(ApiRequest request) throws ApiError {
        long id = number(request, "id");
        for (Map<String, Object> order : mOrders) {
            if ((Integer) order.get("id") == id) {
                return order;
            }
        }
        throw new ApiError("配单不存在");
    }

    private Map<String, Object> ownOrder(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        Map<String, Object> order = order(request);
        if (!user.id.equals(order.get("userId"))) {
            throw new ApiError("配单不存在");
        }
        return order;
    }

    private Map<String, Object> customersOrder(ApiRequest request) throws ApiError {
        ApiStore.User salesman = salesman(request);
        Map<String, Object> order = order(request);
        ApiStore.User customer = mStore.user((String) order.get("userId"));
        if (customer == null || !salesman.id.equals(customer.salesmanId)) {
            throw new ApiError("配单不存在");
        }
        return order;
    }

    private static ApiStore.User salesman(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        if (user.uType != 5) {
            throw new ApiError("仅业务员可查看客户配单");
        }
        return user;
    }

    /**
     * An order with its customer's fields (CustomerOrderBean's).
     */
    private Map<String, Object> customerOrder(Map<String, Object> order, ApiStore.User customer) {
        Map<String, Object> result = new LinkedHashMap<>(order);
        result.put("pNum", customer.pNum);
        result.put("realName", customer.realName);
        result.put("companyName", customer.companyName);
        result.put("userTypeId", customer.uType);
        result.put("userTypeName", customer.userTypeName);
        result.put("city", customer.city != null ? customer.city : mStore.areaName(customer.area));
        return result;
    }

    private static Map<String, Object> permission(int code) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        return result;
    }

    /**
     * An application (again, after a refusal) goes under review; a granted one stays granted.
     */
    private static void apply(Map<String, Integer> permissions, String key) throws ApiError {
        int state = permissions.getOrDefault(key, 0);
        if (state == GRANTED) {
            throw new ApiError("已有权限");
        }
        permissions.put(key, APPLIED);
    }

    private static JsonArray array(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    private static long number(ApiRequest request, String name) throws ApiError {
        String value = request.required(name);
        if (!value.matches("-?[0-9]+")) {
            throw new ApiError("参数不是数字：" + name);
        }
        return Long.parseLong(value);
    }

    private static String page(long sceneId, String kind) {
        return "scene/" + sceneId + "/" + kind + ".html";
    }

    private static byte[] html(String title) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * An attachment's (or a journal's) content: its name repeated up to its fileSize.
     */
    static byte[] attachment(JsonObject row) {
        byte[] name = row.get("name").getAsString().getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[row.get("fileSize").getAsInt()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = name[i % name.length];
        }
        return bytes;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }
}
