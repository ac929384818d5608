// Stand-in for the feedback server: prints each feedback that the app sends and answers one line.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class FeedbackServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                for (String field : exchange.getRequestURI().getRawQuery().split("&")) {
                    System.out.println(URLDecoder.decode(field.replaceFirst("=", ": "), "UTF-8"));
                }
                byte[] reply = "Feedback received".getBytes();
                exchange.sendResponseHeaders(200, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            }
        });
        server.start();
    }

}
