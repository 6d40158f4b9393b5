/*
 * Handles /parkour by branching on the first argument, case-insensitively, into admin and player
 * subcommands. Admin branches pass for op, parkour.* or the subcommand's own parkour.<name> node,
 * and send noPermissions otherwise. The branches that end a run (stop, kick, and ban for a player
 * in a run) keep one order: count a fail in playerDataConfig, drop the player from parkourPlayers,
 * passedCheckpoint and hasCheckpoint, clear the ParkourTimer.times entry, then teleport to the
 * start. Score and coin changes go through Main's static helpers, and most replies are message
 * templates with their colour codes and prefix filled in.
 */
package nl.norreno.parkour.commands;

import static nl.norreno.parkour.Main.messages;

import nl.norreno.parkour.Main;
import nl.norreno.parkour.messages.MessageManager;
import nl.norreno.parkour.highscore.ParkourTimer;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ParkourCommand implements CommandExecutor {
	private Main plugin;
	
	public ParkourCommand(Main instance) {
		this.plugin = instance;
	}
	
	
	/**
	 * Silences Bukkit deprecation warnings for calls below such as getOfflinePlayer by name and
	 * getTargetBlock with a Material set.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every branch needs a Player, so any other sender is told so and the command ends;
		// returning true keeps Bukkit from also printing the usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only a player can use /" + label + ".");
			return true;
		}
		Player p = (Player) sender;
		
		// Only the parkour command is handled; any other command routed here falls through to
		// return true without a reply.
		if (cmd.getName().equalsIgnoreCase("parkour")) {
			if (args.length == 0) {
				MessageManager.sendHelp(p);
			} else if (args[0].equalsIgnoreCase("reload")) {
				// Any one of the three checks grants access; the same three-way test guards each
				// admin subcommand, while score, stop, highscore and coins have no check.
				if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.reload")) {
					// Re-reads the config files and then writes them back, so settings and
					// messages edited on disk take effect.
					plugin.loadConfigs();
					plugin.saveConfigs();
					// Template pattern used throughout: & becomes the § colour sign and %prefix%
					// is replaced by the Prefix message, which needs its own & conversion because
					// it is inserted after the first replacement.
					p.sendMessage(messages.get("reloadConfig").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));
				} else {
					MessageManager.noPermissions(p);
				}
			} else if (args[0].equalsIgnoreCase("startpoint")) {
				if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.startpoint")) {
					// createParkour gets the point to set as a string, "start" here and "end" in
					// the endpoint branch.
					plugin.teleporter.createParkour(p, "start");
				} else {
					MessageManager.noPermissions(p);
				}
			} else if (args[0].equalsIgnoreCase("endpoint")) {
				if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.endpoint")) {
					plugin.teleporter.createParkour(p, "end");
				} else {
					MessageManager.noPermissions(p);
				}
			} else if (args[0].equalsIgnoreCase("checkpoint")) {
				if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.checkpoint")) {
					// the plate the player looks at
					Block plate = p.getTargetBlock((Set<Material>) null, 5);
					// With a null set only air counts as see-through and the search reaches 5
					// blocks; the configured name is uppercased for Material.valueOf, so a
					// lower-case name still matches its constant, while a name that is no Material
					// constant makes valueOf throw IllegalArgumentException.
					String type = Main.configurationConfig.getString("CheckPointPlate");
					if (plate.getType() == Material.valueOf(type.toUpperCase())) {
						// Only the looked-at block's location is stored; for any other block type
						// the reply names the required type through %type%.
						plugin.addCheckpoint(plate.getLocation());
						p.sendMessage(messages.get("createCheckPoint").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));
					} else {
						p.sendMessage(messages.get("noCheckPointPlate").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%type%", type));
					}
				} else {
					MessageManager.noPermissions(p);
				}
			}	else if (args[0].equalsIgnoreCase("clear")) {
					if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.clear")) {
						// Arms the confirmation: PlayerEventListener.onChat takes this player's
						// next chat line and wipes all player data on y, keeping it on anything
						// else.
						plugin.clear.add(p);
						p.sendMessage(messages.get("clearData").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));
						return true;
					}
					else {
						MessageManager.noPermissions(p);
					}
			}	else if (args[0].equalsIgnoreCase("reset")) {
					if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.reset")) {
					   // The target name must be the second argument; with only one argument the
					   // sender is asked for it.
					   if (args.length == 1) {
							p.sendMessage(messages.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§"))); 
						} else {
							OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
							// Only a player with a stored score is reset: score and coins go to 0,
							// then the configs are saved and reloaded, while Attempts, Finished
							// and Failed stay as they are.
							if (!Main.hasNoScore(target)) {
								Main.setScore(target, 0);
								p.sendMessage("§aDe data van " + target.getName() + " is gereset!");
								
								Main.setCoins(target, 0);
								plugin.saveConfigs();
								plugin.loadConfigs();
							} else {
								p.sendMessage(messages.get("noScore").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%player%", target.getName()));
							}
						}
					} else {
						MessageManager.noPermissions(p);
					}
			} else if (args[0].equalsIgnoreCase("score")) {
						// Without a name the sender's own score is listed; with a name, a player
						// who has no score gets noScore and the list is skipped.
						if (args.length == 1) {
							MessageManager.listScores(p, p);
						} else {
							OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
							if (Main.hasNoScore(target)) {
								p.sendMessage(messages.get("noScore").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));
								return true;
							}
							MessageManager.listScores(p, target);
						}
			} else if (args[0].equalsIgnoreCase("stop")) {
				   // Only a player in a run can stop; anyone else gets noParkour and no data
				   // changes.
				   if (! plugin.parkourPlayers.contains(p)) {
					   p.sendMessage(messages.get("noParkour").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));
					   return true;
				   }   
				// Counts the stop as a fail: a stored Failed value of 3 becomes 4, an absent key
				// starts at 1, and the file is saved in both cases.
				if (Main.playerDataConfig.contains(p.getUniqueId() + ".Failed")) {
					Integer fails = Main.playerDataConfig.getInt(p.getUniqueId() + ".Failed") + 1;
					Main.playerDataConfig.set(p.getUniqueId() + ".Failed", fails);
					plugin.saveConfigs();
				} else {
					Main.playerDataConfig.set(p.getUniqueId() + ".Failed", 1);
					plugin.saveConfigs();
				}
					// Removes the player from all three run collections so no run state is left
					// behind.
					plugin.parkourPlayers.remove(p);
					plugin.passedCheckpoint.remove(p);
					plugin.hasCheckpoint.remove(p);
					p.setHealth(20.0);
					p.setFoodLevel(20);
					// The elapsed time is read from ParkourTimer.times here, before the next line
					// removes the entry.
					p.sendMessage(messages.get("failParkour").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%time%", ParkourTimer.times.get(p.getName()).toString()));
					ParkourTimer.times.remove(p.getName());
					// The player goes back to the start point; health and food are refilled both
					// before and after this teleport.
					plugin.teleporter.teleport(p, "start");
					p.setHealth(20.0);
					p.setFoodLevel(20);
			} else if (args[0].equalsIgnoreCase("highscore")) {
				
				// Runs /highscore as the player, so HighscoreCommand builds and sends the list.
				p.performCommand("highscore");
				
			} else if (args[0].equalsIgnoreCase("failheigth")) {
				if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.failheigth")) {
					plugin.teleporter.setFaalHoogte(p);
					} else {
						MessageManager.noPermissions(p);
					}
			} else if (args[0].equalsIgnoreCase("setscore")) {
			   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.setscore")) {
				   // Arguments are checked by count: one asks for a player, two asks for a score,
				   // three or more set it.
				   if (args.length == 1) {
					   p.sendMessage(messages.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));
				   } else if (args.length == 2) {
					   p.sendMessage(messages.get("specifyScore").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));
				   } else {
					  OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
					  // A non-numeric score makes parseInt throw NumberFormatException; any int,
					  // negative included, is stored as given.
					  Integer score = Integer.parseInt(args[2]);
					  Main.setScore(target, score);
					  p.sendMessage(messages.get("changeScore").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%player%", target.getName()).replaceAll("%score%", score.toString()));
				   }
			   } else {
				   MessageManager.noPermissions(p);
			   }
			} else if (args[0].equalsIgnoreCase("coins")) {
				  if (args.length == 1) {
					  // A zero and a nonzero balance both send getCoinsp; for zero the text 0 is
					  // written in directly.
					  if (Main.getCoins(p) != 0) {
						  Integer coins = Main.getCoins(p);
						  p.sendMessage(messages.get("getCoinsp").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", coins.toString()));
					  } else {
						  p.sendMessage(messages.get("getCoinsp").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", "0"));  
					  }
				  } else {
					  // Another player's balance uses the getCoinst template, which also fills
					  // %player%.
					  OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
					  
						  if (Main.getCoins(target) != 0) {
							  Integer coins = Main.getCoins(target);
							  p.sendMessage(messages.get("getCoinst").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", coins.toString()).replaceAll("%player%", target.getName()));
						  } else {
							  p.sendMessage(messages.get("getCoinst").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", "0").replaceAll("%player%", target.getName()));
						  }  
					}
			} else if (args[0].equalsIgnoreCase("addcoins")) {
				   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.addcoins")) {
					   if (args.length == 1) {
						   p.sendMessage(messages.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));  
					   } else if (args.length == 2) {
						   p.sendMessage(messages.get("specifyCoins").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));   
					   } else {
						   OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
						   // Adds to the current balance: 10 coins plus an argument of 5 stores
						   // 15, and a negative argument lowers it.
						   Integer coins = Main.getCoins(target) + Integer.parseInt(args[2]);
						   Main.setCoins(target, coins);
						   plugin.saveConfigs();
						   // The sender gets two confirmations here, a fixed line and the addCoins
						   // template.
						   p.sendMessage("§aEr zijn " + args[2] + " coins aan het account van " + target.getName() + " toegevoegd!");
						   p.sendMessage(messages.get("addCoins").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", args[2]).replaceAll("%player%", target.getName()));
					   }
				   } else {
					   MessageManager.noPermissions(p);
				   }
			} else if (args[0].equalsIgnoreCase("setcoins")) {
				   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.setcoins")) {
					   if (args.length == 1) {
						   p.sendMessage(messages.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));  
					   } else if (args.length == 2) {
						   p.sendMessage(messages.get("specifyCoins").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));   
					   } else {
						   OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
						   // Replaces the balance outright instead of adding to it.
						   Integer coins = Integer.parseInt(args[2]);
						   Main.setCoins(target, coins);
						   plugin.saveConfigs();
						   p.sendMessage(messages.get("setCoins").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", coins.toString()).replaceAll("%player%", target.getName()));
					   }
				   } else {
					   MessageManager.noPermissions(p);
				   }
			} else if (args[0].equalsIgnoreCase("removecoins")) {
				   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.removecoins")) {
					   if (args.length == 1) {
						   p.sendMessage(messages.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));  
					   } else if (args.length == 2) {
						   p.sendMessage(messages.get("specifyCoins").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));   
					   } else {
						   OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
						   Integer remcoins = Integer.parseInt(args[2]);
						   // Subtracts with no floor: a balance of 10 minus 15 stores -5, and the
						   // reply fills %coins% with that new balance and %remcoins% with the
						   // amount removed.
						   Integer coins = Main.getCoins(target) - remcoins;
						   Main.setCoins(target, coins);
						   plugin.saveConfigs();
						   p.sendMessage(messages.get("removeCoins").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", coins.toString()).replaceAll("%player%", target.getName()).replaceAll("%remcoins%", remcoins.toString()));
					   }
				   } else {
					   MessageManager.noPermissions(p);
				   }
	        } else if (args[0].equalsIgnoreCase("kick")) {
	        	   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.kick")) {
	        		   if (args.length == 1) {
	        			   p.sendMessage(messages.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));  
	        		   } else {
	        			   // getPlayer looks up an online player by name; only a target found in
	        			   // parkourPlayers goes on to be kicked.
	        			   Player target = Bukkit.getPlayer(args[1]);
	        			   if (! plugin.parkourPlayers.contains(target)) {
							   p.sendMessage(messages.get("noParkour").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));
							   return true;
						   }
	        			   // Same fail counting as stop: 3 becomes 4, and an absent key starts at
	        			   // 1.
	        			   if (Main.playerDataConfig.contains(target.getUniqueId() + ".Failed")) {
	        					Integer fails = Main.playerDataConfig.getInt(target.getUniqueId() + ".Failed") + 1;
	        					Main.playerDataConfig.set(target.getUniqueId() + ".Failed", fails);
	        					plugin.saveConfigs();
	        				} else {
	        					Main.playerDataConfig.set(target.getUniqueId() + ".Failed", 1);
	        					plugin.saveConfigs();
	        				}
	        			   plugin.parkourPlayers.remove(target);
	        			   plugin.passedCheckpoint.remove(target);
	        			   plugin.hasCheckpoint.remove(target);
	     					target.setHealth(20.0);
	     					target.setFoodLevel(20);
	        			   // The kicked player is told, and unlike stop no run time is shown
	        			   // before the timer entry is removed.
	        			   target.sendMessage(messages.get("kickedParkour").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));
		     				ParkourTimer.times.remove(target.getName());
		     				plugin.teleporter.teleport(target, "start");
		     				target.setHealth(20.0);
		     				target.setFoodLevel(20);
		     				// The admin's confirmation comes last, after the target is back at the
		     				// start.
		     				p.sendMessage(messages.get("kickParkour").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%player%", target.getName()));
	        		   }
	        	   } else {
	        		   MessageManager.noPermissions(p);
	        	   }
	        } else if (args[0].equalsIgnoreCase("ban")) {
	        	   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.ban")) {
	        		   if (args.length == 1) {
	        			   p.sendMessage(messages.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));  
	        		   } else {
	        			   Player target = Bukkit.getPlayer(args[1]);
	        			   // A target in a run gets the full run-ending steps plus the ban flag;
	        			   // anyone else, online or not, only gets the flag and a message.
	        			   if (plugin.parkourPlayers.contains(target)) {
	        			   if (Main.playerDataConfig.contains(target.getUniqueId() + ".Failed")) {
		        					Integer fails = Main.playerDataConfig.getInt(target.getUniqueId() + ".Failed") + 1;
		        					Main.playerDataConfig.set(target.getUniqueId() + ".Failed", fails);
		        					plugin.saveConfigs();
		        				} else {
		        					Main.playerDataConfig.set(target.getUniqueId() + ".Failed", 1);
		        					plugin.saveConfigs();
		        				}
	        			   // The ban is stored as <uuid>.banned set to true in the player data,
	        			   // then saved and reloaded before the run is ended.
	        			   Main.playerDataConfig.set(target.getUniqueId() + ".banned", true);
	        			   plugin.saveConfigs();
	        			   plugin.loadConfigs();
	        			   

	        			   plugin.parkourPlayers.remove(target);
	      					plugin.passedCheckpoint.remove(target);
	      					plugin.hasCheckpoint.remove(target);
		     				 target.setHealth(20.0);
		     				 target.setFoodLevel(20);
		     				target.sendMessage(messages.get("bannedParkour").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));
		     				ParkourTimer.times.remove(target.getName());
		     				 plugin.teleporter.teleport(target, "start");
		     				target.setHealth(20.0);
		     				target.setFoodLevel(20);
		     				 p.sendMessage(messages.get("banParkour").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%player%", target.getName()));
	        			   } else {
	        			   // looked up by name, so a player who is offline is banned too
	        			   OfflinePlayer banned = Bukkit.getOfflinePlayer(args[1]);
	        			   Main.playerDataConfig.set(banned.getUniqueId() + ".banned", true);
	        			   plugin.saveConfigs();
	        			   // target is null when the name matches no online player, so only an
	        			   // online target is told of the ban.
	        			   if (target != null) {
	        			   target.sendMessage(messages.get("bannedParkour").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));
	        			   }
	    			       p.sendMessage(messages.get("banParkour").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%player%", banned.getName()));
	        			   }
	        			   
	        		   }
	        	   } else {
	        		   MessageManager.noPermissions(p);
	        	   }
	        } else if (args[0].equalsIgnoreCase("unban")) {
	        	   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.unban")) {
	        		   if (args.length == 1) {
	        			   p.sendMessage(messages.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")));  
	        		   } else { 
	        			   OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
	        			   // Setting the key to null removes it from the player data, so an
	        			   // unbanned player has no banned entry at all.
	        			   Main.playerDataConfig.set(target.getUniqueId() + ".banned", null);
	        			   plugin.saveConfigs();
	        			   plugin.loadConfigs();
	        			   
	        			   p.sendMessage(messages.get("unbanParkour").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%player%", target.getName()));
		        			   
	        		   }
	        	   } else {
	        		   MessageManager.noPermissions(p);
	        	   }
	        } else if (args[0].equalsIgnoreCase("data")) {
	        	   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.data")) {
	        		   if (args.length == 1) {
	        			   // getInt gives 0 for a key that is not stored, so a player who never
	        			   // ran shows 0 attempts, finishes and fails.
	        			   Integer attempts = Main.playerDataConfig.getInt(p.getUniqueId() + ".Attempts");
	        			   Integer finished = Main.playerDataConfig.getInt(p.getUniqueId() + ".Finished");
	        			   Integer fails = Main.playerDataConfig.getInt(p.getUniqueId() + ".Failed");
	        			   Integer coins = Main.getCoins(p);
	        			   Integer score = Main.getScore(p);
	        			   
	        			   p.sendMessage(messages.get("getData").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%score%", score.toString()).replaceAll("%coins%", coins.toString()).replaceAll("%attempts%", attempts.toString()).replaceAll("%finished%", finished.toString()).replaceAll("%fails%", fails.toString()).replaceAll("%player%", p.getName()));
	        			   
	        			   
	        		   } else { 
	        			   // The same figures for a named player, looked up by name whether online
	        			   // or not.
	        			   OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
	        			   Integer attempts = Main.playerDataConfig.getInt(target.getUniqueId() + ".Attempts");
	        			   Integer finished = Main.playerDataConfig.getInt(target.getUniqueId() + ".Finished");
	        			   Integer fails = Main.playerDataConfig.getInt(target.getUniqueId() + ".Failed");
	        			   Integer coins = Main.getCoins(target);
	        			   Integer score = Main.getScore(target);
	        			   
	        			   p.sendMessage(messages.get("getData").replaceAll("&", "§").replaceAll("%prefix%", messages.get("Prefix").replaceAll("&", "§")).replaceAll("%score%", score.toString()).replaceAll("%coins%", coins.toString()).replaceAll("%attempts%", attempts.toString()).replaceAll("%finished%", finished.toString()).replaceAll("%fails%", fails.toString()).replaceAll("%player%", target.getName()));
		        		   
	        		   }
	        	   } else {
	        		   MessageManager.noPermissions(p);
	        	   }
			} else {
			// Any unknown subcommand falls back to the help list.
			MessageManager.sendHelp(p);
			}
		}
		return true;
	}
}
