// Stand-in for the exam web API that the app calls (main._webapi + "mode=N&..."): an HTTP server on
// this machine. The guild, its questions and answers and its students come from exam-data.tsv; what
// the exam reports (passed or failed, and the wrong answers) is kept in memory. An unknown guild,
// student or mode is an HTTP error.
// Start: java stubs/examapi/ExamWebApi.java <port> [data file]
package examapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamWebApi {
    private final Map<String, List<String[]>> records = new HashMap<>();
    /** Student id to {passed, examResult}. */
    private final Map<String, String[]> results = new HashMap<>();

    public static HttpServer start(int port, Path data) throws IOException {
        ExamWebApi api = new ExamWebApi();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8))
            if (!line.startsWith("#") && !line.isBlank())
                api.records.computeIfAbsent(line.split("\t")[0], k -> new ArrayList<>()).add(line.split("\t"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : "stubs/examapi/exam-data.tsv"));
        System.out.println("exam web API stand-in: http://127.0.0.1:" + server.getAddress().getPort() + "/api?");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&"))
            query.put(pair.split("=", 2)[0], URLDecoder.decode(pair.contains("=") ? pair.split("=", 2)[1] : "", StandardCharsets.UTF_8));
        String body = answer(query);
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static String text(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The student whose columns hold the values. */
    private String[] student(int column, String value, int column2, String value2) {
        for (String[] s : records.get("student"))
            if (s[column].equals(value) && s[column2].equals(value2))
                return s;
        return null;
    }

    private String answer(Map<String, String> query) {
        if (!records.get("guild").get(0)[1].equals(query.get("guildGid")))
            return null;
        StringBuilder json = new StringBuilder("[");
        String mode = query.getOrDefault("mode", "");
        switch (mode) {
            case "3":
                if (student(1, query.get("studentid"), 1, query.get("studentid")) == null)
                    return null;
                for (String[] q : records.get("question"))
                    json.append(json.length() > 1 ? "," : "").append("{\"Id\":").append(q[1]).append(",\"Question\":").append(text(q[3]))
                            .append(",\"CorrectId\":").append(q[2]).append("}");
                return json.append("]").toString();
            case "4":
                for (String[] a : records.get("answer"))
                    json.append(json.length() > 1 ? "," : "").append("{\"Id\":").append(a[1]).append(",\"QuestionId\":").append(a[2])
                            .append(",\"Answer\":").append(text(a[3])).append("}");
                return json.append("]").toString();
            case "5":
            case "6":
                String[] reported = student(1, query.get("studentId"), 1, query.get("studentId"));
                if (reported == null)
                    return null;
                results.put(reported[1], new String[] {String.valueOf(mode.equals("5")), query.getOrDefault("examResult", "")});
                return "true";
            case "0":
                String[] s = student(2, query.get("codeMeli"), 3, query.get("trackId"));
                if (s == null)
                    return null;
                String[] result = results.getOrDefault(s[1], new String[] {"null", ""});
                return json.append("{\"Id\":").append(s[1]).append(",\"CodeMeli\":").append(text(s[2])).append(",\"TrackId\":").append(text(s[3]))
                        .append(",\"Name\":").append(text(s[4])).append(",\"ExamPassed\":").append(result[0])
                        .append(",\"ExamResult\":").append(text(result[1])).append("}]").toString();
            default:
                return null;
        }
    }
}
