package network

/** OkHttp's interceptor chain, under the name the app's interceptor calls it by. */
typealias InterceptorChain = okhttp3.Interceptor.Chain
