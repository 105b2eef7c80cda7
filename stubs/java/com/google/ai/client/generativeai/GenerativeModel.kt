// Stand-in for the Gemini SDK com.google.ai.client.generativeai (not served; an AI model no package
// can replace): a model that answers without a network, computing its reply from the picture and
// the question it gets, as the JSON the app's result screen parses:
//  - a question naming "isCoin" (or, naming neither "isCoin" nor "isStone", the word "coin") gets
//    {isCoin, coinName, accuracy, coinHistory, message}; any other question
//    {isStone, stoneName, accuracy, stoneHistory, message};
//  - a picture of one flat colour (or no picture) -> isCoin/isStone false and a message saying so;
//  - any other picture -> true, a name from the object's main colour (the colour most of the
//    pixels differing from the border colour have), a history from that colour, the object's size
//    in the picture and the picture's size; accuracy is the share of the main colour in per cent.
// A blank API key fails every call with an IOException, as the service refuses a call without a
// valid key.
package com.google.ai.client.generativeai

import android.graphics.Bitmap
import android.graphics.Color
import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.ImagePart
import com.google.ai.client.generativeai.type.TextPart
import java.io.IOException
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Answers from local pixel statistics alone, so the same picture and question always give the same
 * JSON text, unlike the real SDK, whose replies come from the hosted model and can differ between
 * calls; modelName is stored but the reply never depends on it, while in the real SDK it chooses
 * the model the request goes to.
 */
class GenerativeModel(val modelName: String, val apiKey: String) {

    suspend fun generateContent(vararg prompt: Content): GenerateContentResponse {
        // Any non-blank key is accepted here because no service checks it; the real SDK fails
        // calls whose key the service rejects, including keys that are well-formed but not valid.
        if (apiKey.isBlank()) throw IOException("API key not valid. Please pass a valid API key.")
        val parts = prompt.flatMap { it.parts }
        require(parts.isNotEmpty()) { "The prompt is empty" }
        val question = parts.filterIsInstance<TextPart>().joinToString("\n") { it.text }
        // Only the first image part is looked at and any further pictures are dropped, whereas the
        // real SDK sends every part of the prompt to the model.
        val image = parts.filterIsInstance<ImagePart>().firstOrNull()?.image
        val asksForCoin = question.contains("isCoin", ignoreCase = true) ||
            (!question.contains("isStone", ignoreCase = true) &&
                question.contains("coin", ignoreCase = true))
        val look = image?.let { PictureLook.of(it) }
        return GenerateContentResponse(
            if (asksForCoin) coinReply(look).toString() else stoneReply(look).toString()
        )
    }

    private fun stoneReply(look: PictureLook?): JSONObject {
        val reply = JSONObject()
        if (look == null || look.isFlat) {
            return reply.put("isStone", false).put("stoneName", "").put("accuracy", "")
                .put("stoneHistory", "")
                .put("message", notFoundMessage(look, "there is no gem or stone in it"))
        }
        val name = STONE_NAMES.getValue(look.colourName)
        return reply.put("isStone", true)
            .put("stoneName", name)
            .put("accuracy", "${look.colourShare}%")
            .put(
                "stoneHistory",
                "A ${look.sizeWord} ${look.colourName} stone (${look.hex}), about " +
                    "${look.objectWidth} x ${look.objectHeight} px in a ${look.width} x " +
                    "${look.height} px picture. Its ${look.colourName} colour, covering " +
                    "${look.colourShare}% of the stone, points to $name; ${STONE_NOTES.getValue(name)}"
            )
            .put("message", "")
    }

    private fun coinReply(look: PictureLook?): JSONObject {
        val reply = JSONObject()
        if (look == null || look.isFlat) {
            return reply.put("isCoin", false).put("coinName", "").put("accuracy", "")
                .put("coinHistory", "")
                .put("message", notFoundMessage(look, "there is no coin in it"))
        }
        val metal = COIN_METALS.getValue(look.colourName)
        val name = "${metal.replaceFirstChar { it.uppercase() }} coin"
        return reply.put("isCoin", true)
            .put("coinName", name)
            .put("accuracy", "${look.colourShare}%")
            .put(
                "coinHistory",
                "A ${look.sizeWord} coin with a ${look.colourName} face (${look.hex}), about " +
                    "${look.objectWidth} x ${look.objectHeight} px in a ${look.width} x " +
                    "${look.height} px picture. Coins of this colour are usually struck in " +
                    "$metal; ${COIN_NOTES.getValue(metal)}"
            )
            .put("message", "")
    }

    private fun notFoundMessage(look: PictureLook?, what: String): String =
        if (look == null) "No picture was given, so $what."
        else "This picture is one flat colour (${look.hex}): $what."

    /** What the picture shows, worked out from a small copy of it. */
    private class PictureLook(
        val width: Int,
        val height: Int,
        val isFlat: Boolean,
        val colourName: String,
        val hex: String,
        val colourShare: Int,
        val objectWidth: Int,
        val objectHeight: Int,
        val sizeWord: String
    ) {
        companion object {
            private const val SAMPLE_SIDE = 128
            private const val TOLERANCE = 40

            fun of(picture: Bitmap): PictureLook {
                val scale = minOf(1f, SAMPLE_SIDE.toFloat() / max(picture.width, picture.height))
                val w = max(1, (picture.width * scale).roundToInt())
                val h = max(1, (picture.height * scale).roundToInt())
                val sample = if (scale < 1f) Bitmap.createScaledBitmap(picture, w, h, true) else picture
                val pixels = IntArray(w * h)
                sample.getPixels(pixels, 0, w, 0, 0, w, h)

                // Border colour: the most common coarse colour along the edges, averaged.
                val edge = pixels.indices.filter { i ->
                    val x = i % w
                    val y = i / w
                    x == 0 || y == 0 || x == w - 1 || y == h - 1
                }.map { pixels[it] }
                val border = average(edge.groupBy { coarse(it) }.values.maxBy { it.size })
                val differing = pixels.indices.filter { distance(pixels[it], border) > TOLERANCE }

                // Flat: (almost) nothing differs from the border colour.
                if (differing.size < pixels.size / 100) {
                    return PictureLook(
                        picture.width, picture.height, true, colourName(border), hex(border),
                        100, picture.width, picture.height, "large"
                    )
                }
                val byName = differing.groupBy { colourName(pixels[it]) }
                val (name, members) = byName.maxBy { it.value.size }
                val main = average(members.map { pixels[it] })
                val left = differing.minOf { it % w }
                val right = differing.maxOf { it % w } + 1
                val top = differing.minOf { it / w }
                val bottom = differing.maxOf { it / w } + 1
                val areaShare = (right - left) * (bottom - top).toFloat() / (w * h)
                return PictureLook(
                    picture.width,
                    picture.height,
                    false,
                    name,
                    hex(main),
                    members.size * 100 / differing.size,
                    ((right - left) / scale).roundToInt(),
                    ((bottom - top) / scale).roundToInt(),
                    when {
                        areaShare < 0.1f -> "small"
                        areaShare < 0.4f -> "medium-sized"
                        else -> "large"
                    }
                )
            }

            private fun coarse(color: Int) =
                (Color.red(color) / 32) * 64 + (Color.green(color) / 32) * 8 + Color.blue(color) / 32

            private fun distance(a: Int, b: Int) = maxOf(
                abs(Color.red(a) - Color.red(b)),
                abs(Color.green(a) - Color.green(b)),
                abs(Color.blue(a) - Color.blue(b))
            )

            private fun average(colors: List<Int>) = Color.rgb(
                colors.sumOf { Color.red(it) } / colors.size,
                colors.sumOf { Color.green(it) } / colors.size,
                colors.sumOf { Color.blue(it) } / colors.size
            )

            private fun hex(color: Int) = String.format(Locale.US, "#%06X", color and 0xffffff)

            private fun colourName(color: Int): String {
                val hsv = FloatArray(3)
                Color.colorToHSV(color, hsv)
                val (hue, saturation, value) = Triple(hsv[0], hsv[1], hsv[2])
                return when {
                    value < 0.2f -> "black"
                    saturation < 0.18f -> if (value > 0.85f) "white" else "grey"
                    hue < 15f || hue >= 345f -> "red"
                    hue < 40f -> if (value < 0.6f) "brown" else "orange"
                    hue < 70f -> "yellow"
                    hue < 165f -> "green"
                    hue < 195f -> "cyan"
                    hue < 255f -> "blue"
                    hue < 290f -> "purple"
                    else -> "pink"
                }
            }
        }
    }

    companion object {
        private val STONE_NAMES = mapOf(
            "red" to "Ruby", "orange" to "Carnelian", "brown" to "Tiger's Eye",
            "yellow" to "Citrine", "green" to "Emerald", "cyan" to "Aquamarine",
            "blue" to "Sapphire", "purple" to "Amethyst", "pink" to "Rose Quartz",
            "white" to "Diamond", "grey" to "Hematite", "black" to "Obsidian"
        )
        private val STONE_NOTES = mapOf(
            "Ruby" to "a red corundum, mined in Myanmar for centuries and long worn by kings.",
            "Carnelian" to "an orange chalcedony carved into seals and beads since ancient Egypt.",
            "Tiger's Eye" to "a banded quartz whose silky lustre made it a Roman soldier's charm.",
            "Citrine" to "a yellow quartz, once called the merchant's stone.",
            "Emerald" to "a green beryl prized by Cleopatra and mined in Colombia since the 1500s.",
            "Aquamarine" to "a sea-blue beryl that sailors carried for safe voyages.",
            "Sapphire" to "a blue corundum, a stone of royalty and clergy since the Middle Ages.",
            "Amethyst" to "a purple quartz the ancient Greeks believed kept its wearer sober.",
            "Rose Quartz" to "a pink quartz used in jewellery since about 600 BC.",
            "Diamond" to "pure carbon, first mined in India more than two thousand years ago.",
            "Hematite" to "an iron oxide ground into red pigment since the Stone Age.",
            "Obsidian" to "a volcanic glass chipped into blades and mirrors since prehistory."
        )
        private val COIN_METALS = mapOf(
            "yellow" to "gold", "orange" to "gold", "brown" to "copper", "red" to "copper",
            "white" to "silver", "grey" to "silver", "black" to "iron", "green" to "bronze",
            "cyan" to "nickel", "blue" to "nickel", "purple" to "bronze", "pink" to "copper"
        )
        private val COIN_NOTES = mapOf(
            "gold" to "gold coins were first struck in Lydia around 600 BC and still serve as bullion.",
            "copper" to "copper was used for small change from Roman times to the modern cent.",
            "silver" to "silver coins such as the drachm and the dollar carried trade for centuries.",
            "iron" to "iron coins were struck in ancient Sparta and in wartime when metals were short.",
            "bronze" to "bronze coins, often green with age, were everyday money in Greece and Rome.",
            "nickel" to "nickel alloys have been struck into everyday coins since the 19th century."
        )
    }
}
