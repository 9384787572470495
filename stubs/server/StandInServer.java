/*
 * Stand-in for the two servers that the app talks to and that can't be had here, on 127.0.0.1
 * (the hosts file beside it points api.example and i.ytimg.com there):
 * - port 80, the registration web service: GET /webservices/kids.asmx/AddUser?app=&w=&h=
 *   records the registration, prints it, appends it to the file named by the first argument and
 *   answers the number of registrations so far;
 * - port 443, HTTPS as i.ytimg.com (self-signed certificate in i.ytimg.com.p12 beside it), the
 *   thumbnail host: GET /vi/ID/maxresdefault.jpg answers a 1280x720 JPEG of one colour made from
 *   ID; anything else is 404.
 * Run: java stubs/server/StandInServer.java target/registrations.txt
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Empties the record file named by the first argument, then starts a plain HTTP listener for
 * registrations and an HTTPS listener for thumbnails, and both handlers reply through send. The
 * registration handler raises the static counter and appends to the file together under the class
 * lock, so the number it answers always equals the lines written in this run.
 */
public class StandInServer {

    private static final Pattern THUMBNAIL = Pattern.compile("/vi/([^/]+)/maxresdefault\\.jpg");
    private static final char[] PASSWORD = "standin".toCharArray();
    private static int registrations;

    public static void main(String[] args) throws Exception {
        Path records = Path.of(args[0]);
        Files.write(records, new byte[0]);

        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        api.createContext("/", exchange -> {
            if (!exchange.getRequestURI().getPath().equals("/webservices/kids.asmx/AddUser")) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String line = "AddUser app=" + query.get("app") + " w=" + query.get("w") + " h=" + query.get("h");
            int count;
            synchronized (StandInServer.class) {
                count = ++registrations;
                Files.writeString(records, line + "\n", StandardOpenOption.APPEND);
            }
            System.out.println("stand-in server: " + line);
            send(exchange, 200, "text/xml", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<int>" + count + "</int>")
                    .getBytes(StandardCharsets.UTF_8));
        });

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/server/i.ytimg.com.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer thumbnails = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        thumbnails.setHttpsConfigurator(new HttpsConfigurator(tls));
        thumbnails.createContext("/", exchange -> {
            Matcher id = THUMBNAIL.matcher(exchange.getRequestURI().getPath());
            if (!id.matches()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            BufferedImage image = new BufferedImage(1280, 720, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(id.group(1).hashCode() & 0xFFFFFF));
            g.fillRect(0, 0, 1280, 720);
            g.dispose();
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", jpeg);
            send(exchange, 200, "image/jpeg", jpeg.toByteArray());
        });

        api.start();
        thumbnails.start();
        System.out.println("stand-in server: listening on 127.0.0.1:80 and 127.0.0.1:443");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] nameValue = pair.split("=", 2);
                values.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
