// Stand-in for the Modrinth API: GET /v2/project/<id>/version on loopback, from <folder>/<id>.json.
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

public class ModrinthStandIn {
    // Lists only the versions whose loaders hold one of those asked for in ?loaders=[...].
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v2/project/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            Path file = folder.resolve(path[3] + ".json");
            byte[] body = {};
            int status = 404;
            if (path.length == 5 && path[4].equals("version") && Files.isRegularFile(file)) {
                String query = String.valueOf(exchange.getRequestURI().getQuery());
                // Only loaders filters the list here, unlike Modrinth, which also narrows it by
                // game_versions and featured.
                JsonArray loaders = JsonParser.parseString(query.substring(query.indexOf("loaders=") + 8)).getAsJsonArray();
                JsonArray versions = new JsonArray();
                for (JsonElement version : JsonParser.parseString(Files.readString(file)).getAsJsonArray()) {
                    if (version.getAsJsonObject().getAsJsonArray("loaders").asList().stream().anyMatch(loaders::contains)) {
                        versions.add(version);
                    }
                }
                body = versions.toString().getBytes();
                status = 200;
            }
            exchange.sendResponseHeaders(status, status == 200 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    // Arguments: the port (0 for any free one) and the folder of project files.
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Modrinth stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/v2");
    }
}
