/*
 * Decides whether a list of logged events satisfies a parsed precondition. match tests the exclude
 * group first and then the include group. Within a group, each event rule counts the logged events
 * with its name whose parameters pass the rule's conditions through the given ConditionMatcher,
 * then compares that count with the rule's count.
 */
package com.minevel.aiqua.sdk.inapp.precondition

import com.minevel.aiqua.sdk.inapp.Condition
import com.minevel.aiqua.sdk.inapp.ConditionMatcher
import com.minevel.aiqua.sdk.model.LoggedEvent

import org.json.JSONObject

class PreconditionMatcher(

    private val precondition: Precondition,

    private val conditionMatcher: ConditionMatcher

) {

    private fun matchAdditionalCondition(
        condition: AdditionalCondition,
        loggedEvents: Array<LoggedEvent>
    ): Boolean {
        return when (condition.operator) {
            // OR needs one rule in the group to hold and AND needs all of them; an empty group
            // gives false for OR and true for AND.
            PreconditionOperator.OR -> condition.events.any { matchEvent(it, loggedEvents) }
            PreconditionOperator.AND -> condition.events.all { matchEvent(it, loggedEvents) }
        }
    }

    private fun matchCondition(
        parameter: JSONObject?,
        conditions: List<Condition>,
        operator: PreconditionOperator
    ): Boolean {
        // A rule without conditions matches on name alone, even when the logged event has no
        // parameters.
        if (conditions.isEmpty()) {
            return true
        }
        if (parameter == null) {
            return false
        }
        return when (operator) {
            PreconditionOperator.OR -> conditions.any { conditionMatcher.match(it, parameter) }
            PreconditionOperator.AND -> conditions.all { conditionMatcher.match(it, parameter) }
        }
    }

    private fun matchEvent(
        event: PreconditionEvent,
        loggedEvents: Array<LoggedEvent>
    ): Boolean {
        var count = 0
        for (loggedEvent in loggedEvents) {
            if (loggedEvent.name == event.eventName
                && matchCondition(loggedEvent.parameters, event.conditions, event.operator)
            ) {
                ++count
            }
        }
        // Example: count 3 with ">=" holds for 3 or more matching logs, while count 1 with "<"
        // holds only when none matched.
        return when (event.countOperator) {
            PreconditionCountOperator.EQUAL -> count == event.count
            PreconditionCountOperator.NOT_EQUAL -> count != event.count
            PreconditionCountOperator.GREATER_THAN -> count > event.count
            PreconditionCountOperator.GREATER_THAN_OR_EQUAL -> count >= event.count
            PreconditionCountOperator.LESS_THAN -> count < event.count
            PreconditionCountOperator.LESS_THAN_OR_EQUAL -> count <= event.count
        }
    }

    fun match(loggedEvents: Array<LoggedEvent>): Boolean {
        // A matching exclude group rejects at once, before includes are looked at; with no include
        // events the result is true.
        if (precondition.excludes.events.isNotEmpty()) {
            if (matchAdditionalCondition(precondition.excludes, loggedEvents)) {
                return false
            }
        }
        if (precondition.includes.events.isNotEmpty()) {
            return matchAdditionalCondition(precondition.includes, loggedEvents)
        }
        return true
    }

}
