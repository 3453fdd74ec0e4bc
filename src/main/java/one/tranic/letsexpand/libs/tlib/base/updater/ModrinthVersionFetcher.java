/*
 * Looks up whether Modrinth lists a newer release of one project for one loader. start sends a
 * single asynchronous GET and, on a 200 reply, keeps the highest version_number above the running
 * one in newVersion, which hasUpdate and getUpdateMessage then read. close cancels that request,
 * so a check cut short stays silent, while other failures log one warning and leave hasUpdate
 * false.
 */
package one.tranic.letsexpand.libs.tlib.base.updater;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import one.tranic.letsexpand.libs.tlib.base.updater.schemas.modrinth.Loaders;

import org.slf4j.LoggerFactory;

/**
 * Asks Modrinth once, in the background, for the project's versions for one loader, at the system
 * property modrinth.api or else Modrinth's public API.
 */
public class ModrinthVersionFetcher implements VersionFetcher {
    private final String currentVersion;
    private final String name;
    private final String projectId;
    private final Loaders loader;
    /**
     * Null until start runs; close checks for that.
     */
    private CompletableFuture<HttpResponse<String>> request;
    /**
     * Written from the HTTP completion thread; volatile lets hasUpdate on another thread see the
     * write.
     */
    private volatile String newVersion;

    public ModrinthVersionFetcher(String currentVersion, String name, String projectId, Loaders loader) {
        this.currentVersion = currentVersion;
        this.name = name;
        this.projectId = projectId;
        this.loader = loader;
    }

    // Compares the dot-separated numbers of two versions; a part's trailing non-digits are ignored.
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        // Missing parts count as 0 and parts compare as numbers, so 1.2 equals 1.2.0 and 1.10
        // beats 1.9.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        // A part such as 3-beta gives 3 and one starting with a non-digit gives 0; a part too
        // large for an int throws NumberFormatException, which fails the check.
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Override
    public void start() {
        String api = System.getProperty("modrinth.api", "https://api.modrinth.com/v2");
        // For paper this is the JSON array ["paper"], URL-encoded as the loaders query value.
        String loaders = URLEncoder.encode("[\"" + loader + "\"]", StandardCharsets.UTF_8);
        HttpRequest get = HttpRequest.newBuilder(URI.create(api + "/project/" + projectId + "/version?loaders=" + loaders)).build();
        request = HttpClient.newHttpClient().sendAsync(get, HttpResponse.BodyHandlers.ofString());
        request.thenAccept(response -> {
            if (response.statusCode() != 200) throw new IllegalStateException("HTTP " + response.statusCode());
            // Starting from currentVersion keeps only strictly higher versions; if none is higher,
            // newVersion stays null.
            String newest = currentVersion;
            for (JsonElement version : JsonParser.parseString(response.body()).getAsJsonArray()) {
                String number = version.getAsJsonObject().get("version_number").getAsString();
                if (compare(number, newest) > 0) newest = number;
            }
            if (!newest.equals(currentVersion)) newVersion = newest;
        }).exceptionally(e -> {
            // A check stopped by close() is no failure.
            if (!request.isCancelled()) LoggerFactory.getLogger(name).warn("Update check failed: {}", e.toString());
            return null;
        });
    }

    @Override
    public boolean hasUpdate() {
        return newVersion != null;
    }

    @Override
    public Component getUpdateMessage() {
        return Component.text(name + " " + newVersion + " is available (running " + currentVersion + "): https://modrinth.com/project/" + projectId, NamedTextColor.GREEN);
    }

    @Override
    public void close() {
        if (request != null) request.cancel(true);
    }
}
