/*
 * Builds the agent home URL from the client's app domain, keeping the part after its first dot, or
 * returns an empty string when no domain is set.
 */
package com.obraro.`object`

import com.obraro.KZApplication

class AgentMethod {
    enum class ClientId {
        n21,
        v02
    }

    companion object {
        fun getAgentLoginUrl(): String {
            val domain: String? = KZApplication.getClientInstantInfo().appDomain
            if (domain != null && domain.isNotEmpty()) {
                return "https://agent.${domain.split(Regex("\\."), 2).toTypedArray()[1]}/agent/home"
            }
            return ""
        }
    }
}
