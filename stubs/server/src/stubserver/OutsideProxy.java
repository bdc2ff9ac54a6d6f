// Stands in for the network route to the outside hosts the app names (api.weixin.qq.com, api.aibianxian.net): an HTTPS
// proxy on loopback that answers CONNECT, ends TLS with a certificate made for those hosts, and relays to the server.
package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

final class OutsideProxy {
    static final String HOSTS = "dns:api.weixin.qq.com,dns:api.aibianxian.net";
    static final String PASS = "stubpass";

    /** Makes the certificate, listens, and returns the keystore the app's side must trust. */
    static File start(int serverPort, int[] proxyPort) throws Exception {
        File ks = File.createTempFile("outside", ".p12");
        ks.delete();
        // The certificate is self-signed by keytool and valid for only two days. The real hosts
        // present certificates issued by a public CA, so the app's side must be made to trust the
        // keystore this method returns.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "outside",
                "-keyalg", "RSA", "-dname", "CN=outside", "-ext", "SAN=" + HOSTS, "-validity", "2", "-storetype", "PKCS12",
                "-keystore", ks.getPath(), "-storepass", PASS).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            k.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(k, PASS.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        ServerSocket ss = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        proxyPort[0] = ss.getLocalPort();
        daemon(() -> {
            while (true) {
                Socket s = ss.accept();
                daemon(() -> tunnel(s, tls, serverPort));
            }
        });
        return ks;
    }

    private static void tunnel(Socket s, SSLContext tls, int serverPort) throws IOException {
        InputStream in = s.getInputStream();
        StringBuilder head = new StringBuilder();
        while (!head.toString().endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) return;
            head.append((char) b);
        }
        if (!head.toString().startsWith("CONNECT ")) {
            s.close();
            return;
        }
        s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
        SSLSocket t = (SSLSocket) tls.getSocketFactory().createSocket(s, null, s.getPort(), true);
        t.setUseClientMode(false);
        // The host and port named in the CONNECT line are ignored. Every tunnel goes to the local
        // server, whereas a real HTTPS proxy would connect to the host the client named.
        Socket server = new Socket(InetAddress.getLoopbackAddress(), serverPort);
        daemon(() -> pipe(t.getInputStream(), server.getOutputStream(), server));
        pipe(server.getInputStream(), t.getOutputStream(), t);
    }

    private static void pipe(InputStream in, OutputStream out, Socket close) throws IOException {
        try (close) {
            in.transferTo(out);
        }
    }

    interface Io { void run() throws Exception; }

    private static void daemon(Io r) {
        Thread t = new Thread(() -> {
            try {
                r.run();
            } catch (Exception ignored) {
                // the connection ended
            }
        }, "outside-proxy");
        t.setDaemon(true);
        t.start();
    }
}
