// Stand-in for the Gemini SDK com.google.ai.client.generativeai (not served; its AI model can't be
// had here): the prompt content built with content { image(...); text(...) }.
package com.google.ai.client.generativeai.type

import android.graphics.Bitmap

interface Part

class TextPart(val text: String) : Part

class ImagePart(val image: Bitmap) : Part

class Content(val role: String?, val parts: List<Part>) {
    class Builder {
        var role: String? = "user"
        private val parts = ArrayList<Part>()

        fun text(text: String): Builder = apply { parts.add(TextPart(text)) }

        fun image(image: Bitmap): Builder = apply { parts.add(ImagePart(image)) }

        fun build(): Content = Content(role, parts.toList())
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content =
    Content.Builder().apply { this.role = role }.apply(init).build()
