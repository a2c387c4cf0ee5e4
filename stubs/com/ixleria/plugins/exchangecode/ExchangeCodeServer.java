package com.ixleria.plugins.exchangecode;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the game maker's exchange-code server, on loopback. It takes its codes at start and
 * answers GET ...?code=X with {"code":"0"} for an unused code, which it then marks used; 9605 for a
 * used one; 9606 for one that is not letters and digits; 9607 for one it doesn't know.
 * Start: java -cp target/classes com.ixleria.plugins.exchangecode.ExchangeCodeServer PORT CODE...
 */
public class ExchangeCodeServer {
	private final Set<String> unused = new HashSet<>();
	private final Set<String> used = new HashSet<>();
	private final HttpServer server;

	public ExchangeCodeServer(int port, String... codes) throws IOException {
		unused.addAll(Arrays.asList(codes));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String code = query == null ? "" : query.substring(query.indexOf('=') + 1);
			byte[] body = ("{\"code\":\"" + answer(code) + "\"}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	synchronized String answer(String code) {
		if (unused.remove(code)) {
			used.add(code);
			return "0";
		}
		if (used.contains(code)) {
			return "9605";
		}
		return code.matches("[A-Za-z0-9]+") ? "9607" : "9606";
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		new ExchangeCodeServer(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
	}
}
