/*
 * Holds only a user's id.
 */
package com.zalvolin.project.base.entity;

public class UserEntity {
	public String id;
}
