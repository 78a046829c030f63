/*
 * Checks that a leaf is included in a signed transparency log. verify first checks the log root's
 * signature with key bytes from the RootFetcher, then hashes the leaf. It then parses the signed
 * root text into a tree size and root hash and recomputes the root from the inclusion proof. Each
 * failing stage returns a VerificationResult naming its failure, and a VerificationResult with no
 * failure means success.
 */
package unnamed

import java.security.GeneralSecurityException
import java.util.Arrays

class RootVerifier(private val fetcher: RootFetcher) {
    companion object {
        private val logger = don.l("cob")

        /**
         * Returns true only when the primitive built from keyBytes accepts signature over content;
         * a GeneralSecurityException becomes false, while other exceptions propagate.
         */
        private fun verifySignature(keyBytes: ByteArray, content: erq, signature: erq): Boolean {
            emp.a()
            val primitive = dzx.e(keyBytes).f(ehb.a, eac::class.java)
            return try {
                primitive.a(signature.v(), content.v())
                true
            } catch (e: GeneralSecurityException) {
                false
            }
        }
    }


    suspend fun verify(proof: LogProof, leaf: LogLeaf): Any {
        val verifier = verifySignature(
            fetcher.fetch() as ByteArray,
            (proof.signedRoot ?: SignedRoot.defaultInstance).content,
            (proof.signedRoot ?: SignedRoot.defaultInstance).signature
        )
        val result = when {
            !verifier -> {
                (logger.g().N(509) as dol).q("Failure verifying log root signature.")
                // A proof equal to the default instance is reported as PROOF_NOT_FOUND rather than
                // as a signature failure.
                val failure = if (proof == LogProof.defaultInstance) {
                    VerificationFailure.PROOF_NOT_FOUND
                } else {
                    VerificationFailure.LOG_ROOT_SIGNATURE_VERIFICATION
                }
                VerificationResult(failure)
            }

            else -> VerificationResult()
        }

        // Returning here means the envelope is only parsed after its signature passes.
        if (result.failure != null) {
            return result
        }

        // Leaf hash: a zero byte, the part count, then every part.
        val streamOutputStream = dsw.a.d()
        streamOutputStream.d(0.toByte())
        streamOutputStream.b(leaf.parts.size)
        leaf.parts.forEach { bytes -> streamOutputStream.a(bytes) }
        val leafHash = streamOutputStream.l().d()

        // Envelope lines: "DEFAULT", tree size, base64 root hash and an empty last line.
        val logRoot: LogRoot
        try {
            val logId = (proof.signedRoot ?: SignedRoot.defaultInstance).content.v().toString(fwq.b)
            val list = logId.split('\n')
            // Failed requires, a non-numeric tree size (a NumberFormatException) and wrapped
            // decode errors all reach the handler below as LOG_ROOT_PARSING; for example
            // "DEFAULT\n5\nhash\n" splits into four lines, the last one empty.
            require(list.size == 4)
            require(list[0] == "DEFAULT")
            require(list[3] == "")
            val treeSize = list[1].toLong()
            val encoding = dtj.d
            val rootHash: ByteArray = try {
                val trimmed = encoding.h(list[2])
                val maxSize = encoding.d(trimmed.length)
                var decoded = ByteArray(maxSize)
                val written = encoding.c(decoded, trimmed)
                // If fewer bytes were written than allocated, the array is cut down to the written
                // length.
                if (written != maxSize) {
                    val copy = ByteArray(written)
                    System.arraycopy(decoded, 0, copy, 0, written)
                    decoded = copy
                }
                decoded
            } catch (e: dth) {
                throw IllegalArgumentException(e)
            }
            logRoot = LogRoot(treeSize, rootHash)
        } catch (e: IllegalArgumentException) {
            ((logger.g() as dol).i(e).N(512) as dol).q("Invalid log root envelope.")
            return VerificationResult(VerificationFailure.LOG_ROOT_PARSING)
        }

        val groupHash: String = dtj.f.j(leafHash)
        (logger.e().N(510) as dol).t("Binary transparency group hash: %s", groupHash)

        // Recompute the root hash from the leaf hash and the inclusion proof.
        val leafIndex = (proof.leafInfo ?: LeafInfo.defaultInstance).leafIndex
        val size = logRoot.treeSize
        val hashes = (proof.inclusionProof ?: InclusionProof.defaultInstance).hashes.map { it.v() }
        require(leafIndex >= 0L) { "leafIndex $leafIndex < 0" }
        require(size >= 0L) { "treeSize $size < 0" }
        require(leafIndex < size) { "leafIndex is beyond treeSize: $leafIndex >= $size" }
        require(leafHash.size == MerkleHasher.hashFunction.c() / 8) {
            "leafHash has unexpected size ${leafHash.size}, want ${MerkleHasher.hashFunction.c() / 8}"
        }
        // Bits where leafIndex and size - 1 differ show where the leaf's path leaves the tree's
        // right edge. inner counts the levels up to the highest differing bit, and border counts
        // the set bits of leafIndex above it. For leafIndex 4 and size 6, the mask is 5 xor 4 = 1,
        // so inner is 1, border is bitCount(4 ushr 1) = 1, and two hashes are expected.
        val mask = (size - 1) xor leafIndex
        var inner = 0
        while (inner < 64 && (mask ushr inner) != 0L) {
            inner++
        }
        val border = (leafIndex ushr inner).countOneBits()
        require(hashes.size == inner + border) { "wrong proof size ${hashes.size}, want ${inner + border}" }
        var hash = leafHash
        hashes.take(inner).forEachIndexed { index, sibling ->
            hash = if (((leafIndex shr index) and 1L) == 0L) {
                MerkleHasher.hashChildren(hash, sibling)
            } else {
                MerkleHasher.hashChildren(sibling, hash)
            }
        }
        // Border hashes are the last ones in the proof and are always hashed as left siblings.
        for (sibling in hashes.takeLast(border)) {
            hash = MerkleHasher.hashChildren(sibling, hash)
        }
        val verification = if (!Arrays.equals(hash, logRoot.rootHash)) {
            (logger.g().N(511) as dol).q("Inclusion proof is incorrect.")
            VerificationResult(VerificationFailure.PROOF_VERIFICATION, leafHash, logRoot)
        } else {
            VerificationResult()
        }
        return if (verification.failure != null) verification else VerificationResult()
    }
}
