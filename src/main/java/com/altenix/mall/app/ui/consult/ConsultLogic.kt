/*
 * Consult model with no members beyond the base model contract.
 */
package com.altenix.mall.app.ui.consult

class ConsultLogic : ConsultContarct.Model {
}
