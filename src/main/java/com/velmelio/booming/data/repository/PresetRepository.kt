/*
 * Keeps a local index of AutoEq GraphicEQ files and fetches one file's curve on demand. syncAutoEq
 * downloads the recursive tree listing, keeps only the paths entityOf recognises and hands them to
 * the DAO. searchAutoEq queries only that table, so it finds nothing until a sync has stored
 * entries. fetchAutoEq builds the contents-API address from an entity's stored path, decodes the
 * file and parses it into a profile. A non-2xx answer, a missing field or a file with no curve is
 * raised as an IOException.
 */
package com.velmelio.booming.data.repository

import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile
import dao.AutoEqDao
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import java.util.Base64
import java.io.IOException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.AutoEqEntity
import unnamed.GitHubTreeNode
import unnamed.GitHubTreeNodeSerializer

/**
 * The AutoEq headphone presets, handed to the equalizer manager by the dependency graph: the
 * listing of the AutoEq repository's git tree is kept in the AutoEqEntity table and searched there.
 * The GitHub API host is a setting whose default is the real one, so tests can point it elsewhere.
 */
class PresetRepository(
    private val autoEqDao: AutoEqDao,
    private val client: HttpClient = HttpClient(OkHttp),
    private val gitHubApiUrl: String = GITHUB_API_URL
) {
    /** Fetches the listing again and keeps its headphone entries; their number. */
    suspend fun syncAutoEq(): Int {
        val response = client.get(gitHubApiUrl + AUTOEQ_TREE_PATH)
        // The Ktor client's default leaves error statuses unthrown, so the status is checked by
        // hand before the body is read.
        if (!response.status.isSuccess()) throw IOException("AutoEq listing answered " + response.status)
        val tree = json.parseToJsonElement(response.bodyAsText()).jsonObject["tree"]
            ?: throw IOException("AutoEq listing without a tree")
        // Tree nodes that are not headphone GraphicEQ files map to null and are dropped, so the
        // returned count is the number of kept entries.
        val entities = json.decodeFromJsonElement(ListSerializer(GitHubTreeNodeSerializer.INSTANCE), tree)
            .mapNotNull { entityOf(it) }
        autoEqDao.replaceAll(entities)
        return entities.size
    }

    /** A listed headphone's correction, read from its GraphicEQ file in the repository. */
    suspend fun fetchAutoEq(entity: AutoEqEntity): AutoEqProfile {
        val url = URLBuilder(gitHubApiUrl).apply {
            appendPathSegments("repos", "jaakkopasanen", "AutoEq", "contents")
            // Each path part becomes its own segment, so the slashes stay separators while the
            // spaces in model folders are encoded within a segment.
            appendPathSegments(entity.path.split('/'))
            parameters.append("ref", "master")
        }.build()
        val response = client.get(url)
        if (!response.status.isSuccess()) throw IOException("AutoEq file answered " + response.status)
        // The contents API sends the file base64-encoded, wrapped over several lines.
        val content = json.parseToJsonElement(response.bodyAsText()).jsonObject["content"]?.jsonPrimitive?.content
            ?: throw IOException("AutoEq file without content")
        // The MIME decoder skips the line breaks that the plain decoder would reject.
        val text = String(Base64.getMimeDecoder().decode(content), Charsets.UTF_8)
        return AutoEqProfile.fromGraphicEq(entity.label, text) ?: throw IOException("No GraphicEQ curve in " + entity.path)
    }

    /**
     * Surrounding spaces are trimmed before the DAO search, and at most SEARCH_LIMIT rows are
     * asked for.
     */
    suspend fun searchAutoEq(query: String): List<AutoEqEntity> = autoEqDao.search(query.trim(), SEARCH_LIMIT)

    companion object {
        const val GITHUB_API_URL = "https://api.github.com/"
        const val AUTOEQ_TREE_PATH = "repos/jaakkopasanen/AutoEq/git/trees/master?recursive=1"
        private const val SEARCH_LIMIT = 100
        private const val GRAPHIC_EQ_SUFFIX = " GraphicEQ.txt"
        private val FORMS = listOf("over-ear", "in-ear", "earbud")
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * A headphone's entry from its GraphicEQ file, which lies at
         * results/<source>/[<rig> ]<form>/<model>/<model> GraphicEQ.txt; other nodes give none.
         */
        fun entityOf(node: GitHubTreeNode): AutoEqEntity? {
            if (node.type != "blob" || !node.path.endsWith(GRAPHIC_EQ_SUFFIX)) return null
            val parts = node.path.split('/')
            // Only paths of exactly five parts under results/ qualify. For example,
            // results/src/rig over-ear/M/M GraphicEQ.txt splits into results, src, rig over-ear, M
            // and M GraphicEQ.txt.
            if (parts.size != 5 || parts[0] != "results") return null
            // The folder must equal a form or end with a space and then that form. So "rig
            // over-ear" gives over-ear, while "xover-ear" matches nothing and the node is dropped.
            val form = FORMS.firstOrNull { parts[2] == it || parts[2].endsWith(" $it") } ?: return null
            // The text before the form is the rig: "rig over-ear" leaves "rig", and a bare
            // "in-ear" leaves an empty string.
            val rig = parts[2].removeSuffix(form).trim()
            // The model folder, parts[3], fills two of the entity's fields, and parts[1] is the
            // measurement source.
            return AutoEqEntity(0, parts[3], parts[1], rig, form, parts[3], node.path)
        }
    }
}
