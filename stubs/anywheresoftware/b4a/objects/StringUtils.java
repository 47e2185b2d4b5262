// Stand-in for the B4A StringUtils library: URL encoding.
package anywheresoftware.b4a.objects;

public class StringUtils {
    public String EncodeUrl(String url, String charset) throws java.io.UnsupportedEncodingException {
        return java.net.URLEncoder.encode(url, charset);
    }
}
