/*
 * Holds one recommended entry: id, name, image, type name, follow count, follow flag and a nested
 * score. Every value, including counts and flags, is kept as a String and nothing is parsed here,
 * so callers must convert numbers themselves. Score is a separate ScoreBean object and may be null
 * until set.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.recommend;

public class SYNeiWaiTuijian {

	private String id;
	private String name;
	private String adv_image;
	private String type_name;
	private String follow_num;
	private ScoreBean score;
	private String is_follow;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAdv_image() {
		return adv_image;
	}

	public void setAdv_image(String adv_image) {
		this.adv_image = adv_image;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getFollow_num() {
		return follow_num;
	}

	public void setFollow_num(String follow_num) {
		this.follow_num = follow_num;
	}

	public ScoreBean getScore() {
		return score;
	}

	public void setScore(ScoreBean score) {
		this.score = score;
	}

	public String getIs_follow() {
		return is_follow;
	}

	public void setIs_follow(String is_follow) {
		this.is_follow = is_follow;
	}

	/**
	 * Groups the two score averages, nei and wai, each kept as text.
	 */
	public static class ScoreBean {

		private String game_ave_nei;
		private String game_ave_wai;

		public String getGame_ave_nei() {
			return game_ave_nei;
		}

		public void setGame_ave_nei(String game_ave_nei) {
			this.game_ave_nei = game_ave_nei;
		}

		public String getGame_ave_wai() {
			return game_ave_wai;
		}

		public void setGame_ave_wai(String game_ave_wai) {
			this.game_ave_wai = game_ave_wai;
		}
	}
}
