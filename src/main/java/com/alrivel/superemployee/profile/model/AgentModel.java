/*
 * Plain bean for the agent's contact handles and the customer service phone, each kept as a string
 * exactly as set; nothing here checks or formats them.
 */
package com.alrivel.superemployee.profile.model;

import com.alrivel.superemployee.model.bean.BaseModel;

/**
 * The customer's agent and the customer service number.
 */
public class AgentModel extends BaseModel {
    /**
     * All strings, so a number with a leading zero or a plus sign keeps its form.
     */
    private String agentPhone;
    private String agentQQ;
    private String agentWeChat;
    private String customerServicePhone;

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public String getAgentQQ() {
        return agentQQ;
    }

    public void setAgentQQ(String agentQQ) {
        this.agentQQ = agentQQ;
    }

    public String getAgentWeChat() {
        return agentWeChat;
    }

    public void setAgentWeChat(String agentWeChat) {
        this.agentWeChat = agentWeChat;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }
}
