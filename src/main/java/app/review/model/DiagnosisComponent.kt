package app.review.model

import com.google.gson.Gson

class DiagnosisComponent {
    var btpDgnsCompId: String? = ""
    var disrCompList: List<DisruptionComponent>? = null

    /**
     * 딥 카피: Gson을 이용하여 객체를 JSON 문자열로 직렬화한 후 다시 역직렬화합니다.
     */
    fun deepCopy(): DiagnosisComponent {
        // The round trip rebuilds the nested lists, so editing the copy leaves this object
        // untouched.
        val gson = Gson()
        val jsonString = gson.toJson(this)
        return gson.fromJson(jsonString, DiagnosisComponent::class.java)
    }
}
