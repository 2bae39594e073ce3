// GitHub stand-in for the AutoEq listing in tests: holds the repository's file paths and answers
// the recursive git-tree call with a node for each file and each folder above it.
package stubs

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.addJsonObject

class AutoEqStandIn : StandInServer() {
    val files = mutableListOf<String>()

    override fun answer(call: StandInServer.Call): Answer {
        if (call.path != "/repos/jaakkopasanen/AutoEq/git/trees/master" || call.fields["recursive"] == null) {
            return Answer(404, buildJsonObject { put("message", "Not Found") })
        }
        val folders = files.flatMap { path ->
            path.split('/').dropLast(1).runningReduce { parent, name -> "$parent/$name" }
        }.distinct()
        return Answer(200, buildJsonObject {
            put("sha", "master")
            putJsonArray("tree") {
                folders.forEach { addJsonObject { put("path", it); put("mode", "040000"); put("type", "tree"); put("sha", sha(it)) } }
                files.forEach {
                    addJsonObject { put("path", it); put("mode", "100644"); put("type", "blob"); put("sha", sha(it)); put("size", 1024) }
                }
            }
            put("truncated", false)
        })
    }

    private fun sha(path: String) = "%040x".format(path.hashCode().toLong() and 0xffffffffL)
}
