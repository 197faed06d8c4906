package com.dradalio.apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * CoreHttpService's other calls (upload, cities, consultation groups, version, push) and the
 * start's visitor count (AppHttpService.addVisitors).
 */
final class CoreApi {

    /** The message kinds of push/findMsgMap, by the "kind" of a seeded message. */
    private static final String[] MESSAGE_KINDS = {"consulationMsg", "newProdMsg", "systemMsg"};

    private CoreApi() {
    }

    static void register(ApiServer server) {
        ApiStore store = server.getStore();
        JsonObject version = store.seed("version").getAsJsonObject();
        store.putFileAt(version.get("apk").getAsString(), apk(version.get("nativeVersion").getAsString()));

        server.on("visitor/add_visitors", request -> request.getStore().addVisitor());
        server.on("files/upload/image", CoreApi::upload);
        server.on("city/query_all_city", request -> request.getStore().seed("cities"));
        server.on("consulation/findConsulationGrpList", request -> request.getStore().seed("consultGroups"));
        server.on("version/query_current_version", CoreApi::queryCurrentVersion);
        server.on("push/saveRegistrationId", CoreApi::saveRegistrationId);
        server.on("push/userNotOnline", CoreApi::userNotOnline);
        server.on("push/findMsgMap", CoreApi::findMsgMap);
        server.on("push/getAllPushType", request -> request.getStore().seed("pushTypes"));
    }

    /**
     * Stores the multipart part "file" under the folder "path" (default "u") for the session's
     * user and answers its path.
     */
    private static Object upload(ApiRequest request) throws ApiError {
        request.user();
        ApiRequest.Upload upload = request.file("file");
        if (upload == null || upload.bytes.length == 0) {
            throw new ApiError("上传的文件为空");
        }
        String folder = request.param("path");
        if (folder == null || !folder.matches("[A-Za-z0-9_]+")) {
            folder = "u";
        }
        return request.getStore().putFile(folder, upload.fileName, upload.bytes);
    }

    /**
     * The newest version when it is newer than the one sent ("nativeVersion"), else null data.
     */
    private static Object queryCurrentVersion(ApiRequest request) throws ApiError {
        JsonObject version = request.getStore().seed("version").getAsJsonObject();
        String newest = version.get("nativeVersion").getAsString();
        String apkPath = version.get("apk").getAsString();
        if (compareVersions(newest, request.required("nativeVersion")) <= 0) {
            return null;
        }
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("nativeVersion", newest);
        update.put("jumpAddress", apkPath);
        update.put("fileSize", request.getStore().file(apkPath).bytes.length);
        return update;
    }

    /**
     * Keeps the device's push registration for the session's user, or for a visitor.
     */
    private static Object saveRegistrationId(ApiRequest request) throws ApiError {
        String registrationId = request.required("registrationId");
        ApiStore.Session session = request.session();
        ApiStore store = request.getStore();
        store.registrations.put(registrationId, session == null || session.userId == null ? "" : session.userId);
        store.onlineRegistrations.add(registrationId);
        return registrationId;
    }

    private static Object userNotOnline(ApiRequest request) throws ApiError {
        String registrationId = request.required("registrationId");
        request.getStore().onlineRegistrations.remove(registrationId);
        return registrationId;
    }

    /**
     * For each message kind the user has messages of: the newest one, with the count of those
     * the user has not read.
     */
    private static Object findMsgMap(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        ApiStore store = request.getStore();
        Map<String, Object> result = new LinkedHashMap<>();
        for (JsonElement element : store.seed("messages").getAsJsonArray()) {
            JsonObject message = element.getAsJsonObject();
            if (message.has("userId") && !message.get("userId").getAsString().equals(user.id)) {
                continue;
            }
            String kind = MESSAGE_KINDS[message.get("kind").getAsInt() - 1];
            @SuppressWarnings("unchecked")
            Map<String, Object> entry = (Map<String, Object>) result.get(kind);
            if (entry == null || message.get("pushTime").getAsString().compareTo((String) entry.get("pushTime")) > 0) {
                int unread = entry == null ? 0 : (Integer) entry.get("unreadCount");
                entry = new LinkedHashMap<>();
                entry.put("id", message.get("id").getAsInt());
                entry.put("content", message.get("content").getAsString());
                entry.put("pushTime", message.get("pushTime").getAsString());
                if (message.has("images")) {
                    entry.put("images", message.get("images").getAsString());
                }
                entry.put("unreadCount", unread);
                result.put(kind, entry);
            }
            if (!store.messageReads.contains(user.id + ":" + message.get("id").getAsString())) {
                entry.put("unreadCount", (Integer) entry.get("unreadCount") + 1);
            }
        }
        return result;
    }

    /**
     * Compares dotted versions part by part, e.g. 2.1.5 &lt; 2.2.0.
     */
    private static int compareVersions(String a, String b) throws ApiError {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        try {
            for (int i = 0; i < Math.max(left.length, right.length); i++) {
                int l = i < left.length ? Integer.parseInt(left[i]) : 0;
                int r = i < right.length ? Integer.parseInt(right[i]) : 0;
                if (l != r) {
                    return Integer.compare(l, r);
                }
            }
        } catch (NumberFormatException e) {
            throw new ApiError("版本号格式不正确");
        }
        return 0;
    }

    /**
     * The newest version's package: a zip archive holding its version name (it installs nothing).
     */
    private static byte[] apk(String versionName) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Android's package installer rejects this archive as a package, since it has no
            // AndroidManifest.xml and no signature; only the download and its fileSize can be
            // exercised against it.
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(versionName.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
