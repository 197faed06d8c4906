package com.dradalio.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The home page and the articles: HomePageHttpService (news categories, banners, news, activities,
 * case library, company videos, product categories by page) and InfoHttpService (article detail,
 * collecting and liking). Seed keys: articleCats, articles (an article with "banner" true is also
 * one of its category's banners), activities (holdType jq recent, wq past), projectCases, skVideos,
 * productCategories. Collections and likes are kept per user.
 */
final class HomeApi {

    /** The show type the app draws as the banner row of a category's list. */
    private static final int TYPE_BANNER = 5;

    /** Article ids each user has collected, the latest last. */
    private final Map<String, LinkedHashSet<Integer>> mCollects = new HashMap<>();
    /** "userId:articleId" of each like. */
    private final Set<String> mLikes = new HashSet<>();
    /** Likes added to an article's seeded count. */
    private final Map<Integer, Integer> mAddedLikes = new HashMap<>();

    private HomeApi() {
    }

    static void register(ApiServer server) {
        HomeApi api = new HomeApi();
        server.on("articleCat/findArticleCatListMobile", request -> request.getStore().seed("articleCats"));
        server.on("article/findBannerArticleMobile", HomeApi::findBannerArticles);
        server.on("article/findByConditionsMobile", HomeApi::findByConditions);
        server.on("article/findArticleTxtDetailByIdMobile", api::findArticleDetail);
        server.on("articleCollect/findArticleCollectState", api::findCollectState);
        server.on("articleCollect/collectArticle", api::collectArticle);
        server.on("articleCollect/cancelCollectArticle", api::cancelCollectArticle);
        server.on("articleCollect/findCollectArticleList", api::findCollectArticleList);
        server.on("article/findLikesStatus", api::findLikesStatus);
        server.on("article/addLikesCount", api::addLikesCount);
        server.on("activity/query_activity_list", HomeApi::queryActivities);
        server.on("activity/query_activity_info", request -> byId(request.getStore().seed("activities"), request.intParam("id", 0)));
        server.on("case/query_case_list", HomeApi::queryCases);
        server.on("video/query_video_list", request -> request.getStore().seed("skVideos"));
        server.on("category/query_parent_category_page", request -> request.page(list(request.getStore().seed("productCategories"))));
    }

    /**
     * The banners of the category "catId": its articles marked banner, as show type 5.
     */
    private static Object findBannerArticles(ApiRequest request) throws ApiError {
        request.required("catId");
        int catId = request.intParam("catId", 0);
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject article : list(request.getStore().seed("articles"))) {
            if (article.get("articleCatId").getAsInt() == catId && article.has("banner") && article.get("banner").getAsBoolean()) {
                JsonObject banner = article.deepCopy();
                banner.addProperty("showTypeId", TYPE_BANNER);
                banners.add(banner);
            }
        }
        return banners;
    }

    /**
     * One page of the articles of the category "catId" and/or with "title" in their title.
     */
    private static Object findByConditions(ApiRequest request) throws ApiError {
        String catId = request.param("catId");
        String title = request.param("title");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject article : list(request.getStore().seed("articles"))) {
            if (catId != null && !catId.isEmpty() && !catId.equals(article.get("articleCatId").getAsString())) {
                continue;
            }
            if (title != null && !article.get("title").getAsString().contains(title)) {
                continue;
            }
            found.add(article);
        }
        return request.page(found);
    }

    /**
     * The article "id" with its current likes count, or null data for no such article.
     */
    private Object findArticleDetail(ApiRequest request) throws ApiError {
        JsonObject article = byId(request.getStore().seed("articles"), request.intParam("id", 0));
        return article == null ? null : withLikes(article);
    }

    /**
     * Whether the session's user has collected "articleId"; false without a user.
     */
    private Object findCollectState(ApiRequest request) throws ApiError {
        String userId = userIdOrNull(request);
        return userId != null && collects(userId).contains(request.intParam("articleId", 0));
    }

    /**
     * Collects "articleId" for the session's user, or takes it back when already collected;
     * answers whether it is collected now.
     */
    private Object collectArticle(ApiRequest request) throws ApiError {
        LinkedHashSet<Integer> collects = collects(request.user().id);
        int articleId = article(request, "articleId").get("id").getAsInt();
        if (collects.remove(articleId)) {
            return false;
        }
        collects.add(articleId);
        return true;
    }

    /**
     * Takes back the collections of "articleIds" (comma separated).
     */
    private Object cancelCollectArticle(ApiRequest request) throws ApiError {
        LinkedHashSet<Integer> collects = collects(request.user().id);
        String ids = request.param("articleIds");
        if (ids == null || ids.isEmpty()) {
            throw new ApiError("请选择要取消收藏的文章");
        }
        for (String id : ids.split(",")) {
            try {
                collects.remove(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                throw new ApiError("参数不是数字：articleIds");
            }
        }
        return null;
    }

    /**
     * One page of the session's user's collected articles, the latest first.
     */
    private Object findCollectArticleList(ApiRequest request) throws ApiError {
        List<Integer> ids = new ArrayList<>(collects(request.user().id));
        List<JsonObject> articles = new ArrayList<>();
        JsonElement seeded = request.getStore().seed("articles");
        for (int i = ids.size() - 1; i >= 0; i--) {
            articles.add(withLikes(byId(seeded, ids.get(i))));
        }
        return request.page(articles);
    }

    /**
     * Whether the session's user has liked the article "id"; false without a user.
     */
    private Object findLikesStatus(ApiRequest request) throws ApiError {
        String userId = userIdOrNull(request);
        return userId != null && mLikes.contains(userId + ":" + request.intParam("id", 0));
    }

    /**
     * Likes the article "id" for the session's user: true, or false when already liked.
     */
    private Object addLikesCount(ApiRequest request) throws ApiError {
        String userId = request.user().id;
        int articleId = article(request, "id").get("id").getAsInt();
        if (!mLikes.add(userId + ":" + articleId)) {
            return false;
        }
        mAddedLikes.merge(articleId, 1, Integer::sum);
        return true;
    }

    /**
     * The activities of "holdType" (jq recent, wq past).
     */
    private static Object queryActivities(ApiRequest request) throws ApiError {
        String holdType = request.required("holdType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : list(request.getStore().seed("activities"))) {
            if (holdType.equals(activity.get("holdType").getAsString())) {
                found.add(activity);
            }
        }
        return found;
    }

    /**
     * The case groups, each case's page url made absolute on this server.
     */
    private static Object queryCases(ApiRequest request) {
        String base = ApiServer.start();
        JsonArray groups = request.getStore().seed("projectCases").getAsJsonArray().deepCopy();
        for (JsonElement group : groups) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("caseList")) {
                JsonObject caseItem = item.getAsJsonObject();
                caseItem.addProperty("url", base + caseItem.get("url").getAsString());
            }
        }
        return groups;
    }

    private JsonObject withLikes(JsonObject article) {
        JsonObject copy = article.deepCopy();
        int id = article.get("id").getAsInt();
        copy.addProperty("likesCount", article.get("likesCount").getAsInt() + mAddedLikes.getOrDefault(id, 0));
        return copy;
    }

    private LinkedHashSet<Integer> collects(String userId) {
        return mCollects.computeIfAbsent(userId, id -> new LinkedHashSet<>());
    }

    private static String userIdOrNull(ApiRequest request) {
        ApiStore.Session session = request.session();
        return session == null || request.getStore().user(session.userId) == null ? null : session.userId;
    }

    private static JsonObject article(ApiRequest request, String name) throws ApiError {
        request.required(name);
        JsonObject article = byId(request.getStore().seed("articles"), request.intParam(name, 0));
        if (article == null) {
            throw new ApiError("文章不存在");
        }
        return article;
    }

    private static JsonObject byId(JsonElement seeded, int id) {
        for (JsonObject item : list(seeded)) {
            if (item.get("id").getAsInt() == id) {
                return item;
            }
        }
        return null;
    }

    private static List<JsonObject> list(JsonElement seeded) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : seeded.getAsJsonArray()) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }
}
