/*
 * An answer that carries only the error flag and message.
 */
package com.app.model.webresponsemodel;

public class EmptyResponseModel extends AppBaseResponseModel {
}
