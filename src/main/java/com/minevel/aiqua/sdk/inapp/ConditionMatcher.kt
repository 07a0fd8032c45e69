/*
 * Evaluates a Condition against a JSON object of parameters. match returns false for a null
 * operator and answers EXISTS by whether the key is present. Otherwise it turns any Number on
 * either side into a Double and passes the pair to the Double or String overload of
 * checkCondition. Any other pairing, including a missing key, is logged and gives false.
 */
package com.minevel.aiqua.sdk.inapp

import com.minevel.aiqua.sdk.LogLevel
import com.minevel.aiqua.sdk.AiquaUtils
import org.json.JSONObject

class ConditionMatcher {
    companion object {
        const val LOG_TAG = "ConditionMatcher"
    }

    /**
     * Widens Int, Long and the other Number types so that, for example, a condition value of 5 and
     * a parameter of 5.0 compare as equal.
     */
    private fun processNumber(value: Any?): Any? {
        if (value is Number) {
            return value.toDouble()
        }

        return value
    }

    fun match(condition: Condition,parameter : JSONObject): Boolean {
        val op = condition.op

        if (op == null){
            // Unknown operator.
            return false
        }
        val key = condition.param

        // isNull is also true for a key mapped to JSON null, so EXISTS fails for such a key.
        if (op == ConditionOperator.EXISTS) {
            // Check if the parameter exists or not.
            return !parameter.isNull(key)
        }

        val objValue: Any? = processNumber(condition.value)
        val propValue: Any? = processNumber(parameter.opt(key))

        var result = false 

        // A numeric string such as "5" is not converted, so comparing it with the number 5 takes
        // the mismatch branch.
        if(objValue is Double && propValue is Double) {
            result = checkCondition(op, objValue, propValue)
        } else if(objValue is String && propValue is String) {
            result = checkCondition(op,objValue, propValue)
        } else {
            AiquaUtils.log(LogLevel.DEBUG, "ConditionOperator",
                "Value types are mismatched or value is null: expected='$objValue', actual='$propValue'")
        }

        return result
    }

    /**
     * The parameter is the left operand, so GREATER_THAN with a value of 10 matches a parameter of
     * 12. String-only operators are logged and give false.
     */
    private fun checkCondition(op: ConditionOperator, objValue: Double, propValue: Double): Boolean {
        when (op) {
            ConditionOperator.GREATER_THAN -> {
                return propValue > objValue
            }
            ConditionOperator.GREATER_THAN_OR_EQUALS -> {
                return propValue >= objValue
            }
            ConditionOperator.LESSER_THAN -> {
                return propValue < objValue
            }
            ConditionOperator.LESSER_THAN_OR_EQUALS -> {
                return propValue <= objValue
            }
            ConditionOperator.EQUAL_SIGN -> {
                return propValue == objValue
            }
            ConditionOperator.NOT_EQUAL -> {
                return propValue != objValue
            }
            else -> {
                AiquaUtils.log(LogLevel.DEBUG, LOG_TAG, "Unsupported operator for Double.")
            }
        }

        return false
    }

    /**
     * Both operators ignore case: CONTAINS "SALE" matches "summer sale", and EQUALS matches
     * "Paris" with "PARIS". Numeric operators are logged and give false.
     */
    private fun checkCondition(op: ConditionOperator, objValue: String, propValue: String): Boolean {
        val checkResult : Boolean
        when (op) {
            ConditionOperator.CONTAINS -> {
                checkResult = propValue.contains(objValue,true)
            }
            ConditionOperator.EQUALS -> {
                checkResult = objValue.equals(propValue,true)
            }
            else -> {
                AiquaUtils.log(LogLevel.DEBUG, LOG_TAG, "Unsupported operator for String.")
                checkResult = false
            }
        }

        return checkResult
    }
}
