// Stand-in for the Gemini SDK com.google.ai.client.generativeai (not served; its AI model can't be
// had here): the model's reply.
package com.google.ai.client.generativeai.type

class GenerateContentResponse(val text: String?)
