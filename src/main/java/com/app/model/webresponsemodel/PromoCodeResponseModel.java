/*
 * Response type with no fields of its own beyond AppBaseResponseModel's.
 */
package com.app.model.webresponsemodel;

public class PromoCodeResponseModel extends AppBaseResponseModel {
}
