// GitHub stand-in for the AutoEq repository in tests: holds its files (path to text) and answers
// the recursive git-tree call with a node for each file and each folder above it, and the
// contents call with a file's text, base64-encoded as GitHub sends it.
package stubs

import java.util.Base64
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class AutoEqStandIn : StandInServer() {
    val files = mutableMapOf<String, String>()

    override fun answer(call: StandInServer.Call): Answer {
        val repository = "/repos/jaakkopasanen/AutoEq/"
        if (call.path == repository + "git/trees/master" && call.fields["recursive"] != null) return tree()
        val text = files[call.path.removePrefix(repository + "contents/")]
        if (call.path.startsWith(repository + "contents/") && text != null) {
            return Answer(200, buildJsonObject {
                put("path", call.path.removePrefix(repository + "contents/"))
                put("encoding", "base64")
                put("content", Base64.getMimeEncoder().encodeToString(text.encodeToByteArray()))
            })
        }
        return Answer(404, buildJsonObject { put("message", "Not Found") })
    }

    private fun tree(): Answer {
        val folders = files.keys.flatMap { path ->
            path.split('/').dropLast(1).runningReduce { parent, name -> "$parent/$name" }
        }.distinct()
        return Answer(200, buildJsonObject {
            put("sha", "master")
            putJsonArray("tree") {
                folders.forEach { addJsonObject { put("path", it); put("mode", "040000"); put("type", "tree"); put("sha", sha(it)) } }
                files.forEach { (path, text) ->
                    addJsonObject { put("path", path); put("mode", "100644"); put("type", "blob"); put("sha", sha(path)); put("size", text.length) }
                }
            }
            put("truncated", false)
        })
    }

    /**
     * Shas here come from the path's hashCode, not from the content as GitHub's git object hashes
     * do, so equal texts get different shas and a changed text keeps its sha.
     */
    private fun sha(path: String) = "%040x".format(path.hashCode().toLong() and 0xffffffffL)
}
