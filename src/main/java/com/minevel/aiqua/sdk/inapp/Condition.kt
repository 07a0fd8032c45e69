/*
 * Holds one rule read from JSON; a missing or unknown "op" leaves op null.
 */
package com.minevel.aiqua.sdk.inapp

import org.json.JSONObject

class Condition(val op:ConditionOperator?,val param:String,val value:Any?) {
    constructor(jsonObject: JSONObject) : this(ConditionOperator.from(jsonObject.optString("op","")),
        jsonObject.optString("param",""),jsonObject.opt("value"))
}
