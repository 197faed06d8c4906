/*
 * A process-wide singleton that owns one Retrofit and one OkHttpClient. The instance initializer
 * builds Retrofit with the base URL, the response converter, the RxJava2 adapter and the client
 * from getOkHttpClient. create then produces service proxies such as CoreHttpService. The client
 * uses the platform's default trust store and hostname check, three interceptors, fixed timeouts
 * and no proxy.
 */
package com.belmeria.core.http.util;

import com.belmeria.core.constants.HttpConstants;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Description: Retrofit 请求配置
 */

public class RetrofitClient {

    private RetrofitClient() {

    }

    public static final RetrofitClient getInstance() {
        // The nested Holder class is loaded on the first call, and JVM class initialisation builds
        // the instance once, safely across threads.
        return Holder.mInstance;
    }

    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    // 不使用任何代理
    private ProxySelector mProxySelector = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            return null;
        }

        // No proxies are ever offered, so there is nothing to mark as failed.
        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {

        }
    };


    private static class Holder {
        private static final RetrofitClient mInstance = new RetrofitClient();
    }

    {
        // Field initialisers run in the order they are written, so mProxySelector is already set
        // when getOkHttpClient reads it here.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(HttpConstants.BASE_URL)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClient())
                .build();
    }

    /**
     * 系统默认的证书校验
     */
    private static TrustManager[] getTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default trusted certificates.
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }

    public OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            // If any SSL setup step throws, sslContext stays null and the builder keeps OkHttp's
            // default socket factory.
            SSLContext sslContext = null;
            TrustManager[] trustManagers = null;
            try {
                trustManagers = getTrustManager();
                sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, new SecureRandom());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }

            HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Passes the check straight to the platform's default verifier and adds no
                    // rules of its own.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            };

            // Application interceptors see the request in the order they were added. Responses
            // come back in reverse order, so CookieInterceptor gets the response after
            // AddCookieInterceptor has returned it.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new AddHeaderInterceptor())
                    .addInterceptor(new CookieInterceptor())
                    .addInterceptor(new AddCookieInterceptor())
                    .hostnameVerifier(hostnameVerifier)
                    .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .proxySelector(mProxySelector);
            if (sslContext != null) {
                // Pairs the socket factory with the first trust manager from the same array that
                // initialised the context.
                builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            }
            // Nothing is synchronised here, but the first call comes from the singleton's
            // initializer, so later calls get the cached client.
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    public <T> T create(Class<T> service) {
        // Returns a Retrofit proxy that shares this client and its converter.
        return mRetrofit.create(service);
    }
}
