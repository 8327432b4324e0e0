// Stand-in for the YouTube Data API v3, which can't be reached here: an HTTP server on 127.0.0.1 that
// answers playlistItems (by playlistId) and videos (by id) from stubs/youtube-data.json, and serves
// the thumbnails in stubs/thumbnails/.
package com.google.api.youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class YoutubeDataApi {

	public static HttpServer start(int port) throws IOException, JSONException {
		final JSONObject data = new JSONObject(new String(
				Files.readAllBytes(new File("stubs/youtube-data.json").toPath()), "UTF-8"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/youtube/v3/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				try {
					answer(exchange);
				} catch (JSONException e) {
					throw new IOException(e);
				}
			}

			private void answer(HttpExchange exchange) throws IOException, JSONException {
				String resource = exchange.getRequestURI().getPath().substring("/youtube/v3/".length());
				// playlistItems are looked up by their snippet's playlistId, videos by their id.
				String key = resource.equals("playlistItems") ? "playlistId" : "id";
				String wanted = null;
				// Other parameters such as part and key are ignored, whereas the real Data API
				// requires part.
				for (String pair : exchange.getRequestURI().getQuery().split("&")) {
					if (pair.startsWith(key + "=")) {
						wanted = pair.substring(key.length() + 1);
					}
				}
				JSONArray all = data.optJSONArray(resource);
				if (all == null) {
					send(exchange, 404, "{}".getBytes("UTF-8"));
					return;
				}
				JSONArray items = new JSONArray();
				for (int i = 0; i < all.length(); i++) {
					JSONObject item = all.getJSONObject(i);
					JSONObject owner = key.equals("id") ? item : item.getJSONObject("snippet");
					// A video matches only on an exact id, while the real API also accepts a
					// comma-separated list of ids.
					if (owner.getString(key).equals(wanted)) {
						items.put(item);
					}
				}
				send(exchange, 200, new JSONObject().put("items", items).toString().getBytes("UTF-8"));
			}
		});
		server.createContext("/thumbnails/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File("stubs" + exchange.getRequestURI().getPath());
				if (file.isFile()) {
					send(exchange, 200, Files.readAllBytes(file.toPath()));
				} else {
					send(exchange, 404, new byte[0]);
				}
			}
		});
		server.start();
		return server;
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
