package com.dradalio.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The system display's calls (SystemHttpService): the top-level categories (systems when isSystem
 * is 1), a system's categories with their systems, one system's detail, and the consultation info.
 * The seed keeps the top-level categories under "parentCategories", the systems' categories under
 * "systemCategories" (parentId: the top-level one), the systems under "systems" (cId: their
 * category) and the consultation info under "basicInfo". Every picture the systems name is served
 * as a PNG.
 */
final class SystemApi {

    /** The fields of a system that query_category_sys_list lists (SystemDetailBean's). */
    private static final String[] SYSTEM_ROW = {"id", "cId", "title", "images"};
    /** The fields of a system holding picture paths (several split by ","). */
    private static final String[] PICTURES = {"images", "theoryImg", "topologyImg", "softwareImg", "hardwareImg"};
    private static final Color[] COLORS = {new Color(0x3F7FBF), new Color(0xBF7F3F), new Color(0x3FBF7F), new Color(0xBF3F7F)};

    private SystemApi() {
    }

    static void register(ApiServer server) {
        ApiStore store = server.getStore();
        int picture = 0;
        for (JsonArray list : new JsonArray[]{store.seed("parentCategories").getAsJsonArray(),
                store.seed("systemCategories").getAsJsonArray(), store.seed("systems").getAsJsonArray()}) {
            for (JsonElement element : list) {
                for (String field : PICTURES) {
                    JsonElement paths = element.getAsJsonObject().get(field);
                    if (paths != null) {
                        for (String path : paths.getAsString().split(",")) {
                            store.putFileAt(path, png(COLORS[picture++ % COLORS.length]));
                        }
                    }
                }
            }
        }

        server.on("category/query_all_parent_category", SystemApi::queryParentCategories);
        server.on("sys_show/query_category_sys_list", SystemApi::queryCategorySystems);
        server.on("sys_show/query_sys_details", SystemApi::querySystemDetail);
        server.on("basic_info/query_basic_info", request -> request.getStore().seed("basicInfo"));
    }

    /**
     * The top-level categories of the kind asked for (isSystem 1: systems, 0: products), by sort.
     */
    private static Object queryParentCategories(ApiRequest request) throws ApiError {
        int isSystem = request.intParam("isSystem", 0);
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : request.getStore().seed("parentCategories").getAsJsonArray()) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("isSystem").getAsInt() == isSystem) {
                result.add(category);
            }
        }
        result.sort(Comparator.comparingInt(category -> category.get("sort").getAsInt()));
        return result;
    }

    /**
     * The categories under the top-level category "id", by sort, each with its systems
     * (sysShowList).
     */
    private static Object queryCategorySystems(ApiRequest request) throws ApiError {
        int parentId = Integer.parseInt(number(request, "id"));
        ApiStore store = request.getStore();
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : store.seed("systemCategories").getAsJsonArray()) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("parentId").getAsInt() != parentId) {
                continue;
            }
            JsonObject row = category.deepCopy();
            JsonArray systems = new JsonArray();
            for (JsonElement system : store.seed("systems").getAsJsonArray()) {
                if (system.getAsJsonObject().get("cId").getAsInt() == category.get("id").getAsInt()) {
                    JsonObject brief = new JsonObject();
                    for (String field : SYSTEM_ROW) {
                        brief.add(field, system.getAsJsonObject().get(field));
                    }
                    systems.add(brief);
                }
            }
            row.add("sysShowList", systems);
            result.add(row);
        }
        result.sort(Comparator.comparingInt(category -> category.get("sort").getAsInt()));
        return result;
    }

    /**
     * The system "id" with the name of its category; a failure answer when there is none.
     */
    private static Object querySystemDetail(ApiRequest request) throws ApiError {
        String id = number(request, "id");
        ApiStore store = request.getStore();
        for (JsonElement element : store.seed("systems").getAsJsonArray()) {
            JsonObject system = element.getAsJsonObject();
            if (system.get("id").getAsString().equals(id)) {
                JsonObject detail = system.deepCopy();
                for (JsonElement category : store.seed("systemCategories").getAsJsonArray()) {
                    if (category.getAsJsonObject().get("id").getAsInt() == system.get("cId").getAsInt()) {
                        detail.add("categoryName", category.getAsJsonObject().get("name"));
                    }
                }
                return detail;
            }
        }
        throw new ApiError("该系统不存在或已下架");
    }

    /**
     * The required parameter, checked to be a whole number.
     */
    private static String number(ApiRequest request, String name) throws ApiError {
        String value = request.required(name);
        if (!value.matches("-?[0-9]+")) {
            throw new ApiError("参数不是数字：" + name);
        }
        return value;
    }

    /**
     * A 160 x 90 PNG of one colour.
     */
    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
