/*
 * Produces a value in one of two ways chosen by kind. A nonzero kind wraps another RootFetcher and
 * keeps its first result in an AtomicReference for later calls. Kind 0 asks a KeyClient for a key,
 * turns the resolved string into bytes and base64-decodes them. Each constructor stores different
 * types in source and cache, which fetch casts back according to kind.
 */
package unnamed

import android.util.Base64
import java.util.concurrent.atomic.AtomicReference

class CachingFetcher : RootFetcher {
    private val kind: Int

    private val source: Any

    private val cache: Any

    /**
     * fetch treats kind 0 as the KeyClient form, so this constructor needs a nonzero kind.
     */
    constructor(source: RootFetcher, kind: Int) {
        this.kind = kind
        this.source = source
        this.cache = AtomicReference<Any?>(null)
    }

    constructor(source: KeyClient, request: KeyRequest, kind: Int) {
        this.kind = kind
        this.source = source
        this.cache = request
    }

    override suspend fun fetch(): Any {
        if (kind != 0) {
            val ref = cache as AtomicReference<Any?>
            if (ref.get() == null) {
                val fetch = source as RootFetcher
                ref.set(fetch.fetch())
            }
            return ref.get()!!
        }
        val futureResolved = (source as KeyClient).fetchKey(cache as KeyRequest)
        val string = (gey.m(futureResolved) as String).toByteArray(fwq.a)
        val base64Decode = Base64.decode(string, 0)
        return base64Decode
    }
}
