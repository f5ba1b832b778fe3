/*
 * Common base for reply models. Each subclass adds its payload fields, and all share one
 * TransactionStatus with a reply code, text, error code and success flag. success() folds a
 * missing status and a false flag into one false result. toString prints only the class name and
 * the status, never the payload.
 */
package com.alrivel.superemployee.model.bean;

import java.io.Serializable;

/**
 * Base of every reply model. The server's reply carries transactionStatus next to the payload
 * fields of the subclass.
 */
public class BaseModel implements Serializable {

    private TransactionStatus transactionStatus;

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(TransactionStatus transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    /**
     * Not a bean property: false when the reply has no transactionStatus.
     */
    public boolean success() {
        // Example: a null status gives false, and a status with success false gives false. Only a
        // present status with success true gives true. replyCode and errorCode are not consulted.
        return transactionStatus != null && transactionStatus.isSuccess();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{transactionStatus=" + transactionStatus + "}";
    }

    public static class TransactionStatus implements Serializable {
        private String replyCode;
        private String replyText;
        private String errorCode;
        /**
         * A primitive, so a status that never set the flag reads false.
         */
        private boolean success;

        public String getReplyCode() {
            return replyCode;
        }

        public void setReplyCode(String replyCode) {
            this.replyCode = replyCode;
        }

        public String getReplyText() {
            return replyText;
        }

        public void setReplyText(String replyText) {
            this.replyText = replyText;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        @Override
        public String toString() {
            return "{replyCode=" + replyCode + ", replyText=" + replyText + ", errorCode=" + errorCode
                    + ", success=" + success + "}";
        }
    }
}
