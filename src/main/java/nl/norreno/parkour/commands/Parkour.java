package nl.norreno.parkour.commands;

import static nl.norreno.parkour.Main.messageData;

import nl.norreno.parkour.Main;
import nl.norreno.parkour.messages.voidManager;
import nl.norreno.parkour.utils.Timer;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Parkour implements CommandExecutor {
	private Main plugin;
	
	public Parkour(Main instance) {
		this.plugin = instance;
	}
	
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("parkour")) {
			if (args.length == 0) {
				voidManager.sendHelp(p);
			} else if (args[0].equalsIgnoreCase("reload")) {
				if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.reload")) {
					plugin.reloadConfig();
					plugin.saveConfig();
					plugin.saveCustomConfig();
					p.sendMessage(messageData.get("reloadConfig").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));
				} else {
					voidManager.noPermissions(p);
				}
			} else if (args[0].equalsIgnoreCase("startpoint")) {
				if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.startpoint")) {
					plugin.h.createParkour(p, "start");
				} else {
					voidManager.noPermissions(p);
				}
			}	else if (args[0].equalsIgnoreCase("clear")) {
					if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.clear")) {
						plugin.clear.add(p);
						p.sendMessage(messageData.get("clearData").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));
						return true;
					}
					else {
						voidManager.noPermissions(p);
					}
			}	else if (args[0].equalsIgnoreCase("reset")) {
					if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.reset")) {
					   if (args.length == 1) {
							p.sendMessage(messageData.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§"))); 
						} else {
							OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
							if (plugin.getConfig().contains(target.getName())) {
								plugin.getConfig().set(target.getName(), null);
								p.sendMessage("§aDe data van " + target.getName() + " is gereset!");
								
								plugin.newCoinFile.set(target.getName(), null);
								plugin.saveConfig();
								plugin.saveCustomConfig();
								plugin.reloadConfig();
							} else {
								p.sendMessage(messageData.get("noScore").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%player%", target.getName()));
							}
						}
					} else {
						voidManager.noPermissions(p);
					}
			} else if (args[0].equalsIgnoreCase("score")) {
						if (args.length == 1) {
							voidManager.listScores(p);
						} else {
							OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
							if (! plugin.getConfig().contains(target.getName())) {
								p.sendMessage(messageData.get("noScore").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));
								return true;
							}
							voidManager.listScores(p);
						}
			} else if (args[0].equalsIgnoreCase("stop")) {
				if (plugin.newDataFile.contains(p.getName() + ".Failed")) {
					Integer data = plugin.newDataFile.getInt(p.getName() + ".Failed") + 1;
					plugin.newDataFile.set(p.getName() + ".Failed", data);
					plugin.saveCustomConfig();
				} else {
					plugin.newDataFile.set(p.getName() + ".Failed", 1);
					plugin.saveCustomConfig();
				}
				   if (! plugin.parkour.contains(p)) {
					   p.sendMessage(messageData.get("noParkour").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));
					   return true;
				   }   
					plugin.parkour.remove(p);
					plugin.cooldown.remove(p);
					p.setHealth(20.0);
					p.setFoodLevel(20);
					p.sendMessage(messageData.get("failParkour").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%time%", Timer.timer.get(p.getName()).toString()));
					Timer.timer.remove(p.getName());
					plugin.h.teleportToParkour(p, "start");
					p.setHealth(20.0);
					p.setFoodLevel(20);
			} else if (args[0].equalsIgnoreCase("highscore")) {
				
				p.performCommand("highscore");
				
			} else if (args[0].equalsIgnoreCase("failheigth")) {
				if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.failheigth")) {
					plugin.h.setFaalHoogte(p);
					} else {
						voidManager.noPermissions(p);
					}
			} else if (args[0].equalsIgnoreCase("setscore")) {
			   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.setscore")) {
				   if (args.length == 1) {
					   p.sendMessage(messageData.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));
				   } else if (args.length == 2) {
					   p.sendMessage(messageData.get("specifyScore").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));
				   } else {
					  OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
					  String statis1 = args[2];
					  Integer statis2 = Integer.parseInt(statis1);
					  Integer coins = statis2;
					  plugin.getConfig().set(target.getName(), coins);
					  plugin.saveConfig();
					  p.sendMessage(messageData.get("changeScore").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%player%", target.getName()).replaceAll("%score%", coins.toString()));
				   }
			   } else {
				   voidManager.noPermissions(p);
			   }
			} else if (args[0].equalsIgnoreCase("coins")) {
				  if (args.length == 1) {
					  if (plugin.newCoinFile.contains(p.getName())) {
						  int statis = plugin.newCoinFile.getInt(p.getName());
						  Integer coins = statis;
						  p.sendMessage(messageData.get("getCoinsp").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", coins.toString()));
					  } else {
						  p.sendMessage(messageData.get("getCoinsp").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", "0"));  
					  }
				  } else {
					  OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
					  
						  if (plugin.newCoinFile.contains(target.getName())) {
							  int statis = plugin.newCoinFile.getInt(target.getName());
							  Integer coins = statis;
							  p.sendMessage(messageData.get("getCoinst").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", coins.toString()).replaceAll("%player%", target.getName()));
						  } else {
							  p.sendMessage(messageData.get("getCoinsp").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", "0").replaceAll("%player%", target.getName()));
						  }  
					}
			} else if (args[0].equalsIgnoreCase("addcoins")) {
				   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.addcoins")) {
					   if (args.length == 1) {
						   p.sendMessage(messageData.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));  
					   } else if (args.length == 2) {
						   p.sendMessage(messageData.get("specifyCoins").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));   
					   } else {
						   Player target = Bukkit.getPlayer(args[1]);
						   int statis = plugin.newCoinFile.getInt(target.getName());
						   String statis1 = args[2];
						   Integer statis2 = Integer.parseInt(statis1);
						   Integer coins = statis + statis2;
						   plugin.newCoinFile.set(target.getName(), coins);
						   plugin.saveCustomConfig();
						   p.sendMessage("§aEr zijn " + args[2] + " coins aan het account van " + target.getName() + " toegevoegd!");
						   p.sendMessage(messageData.get("addCoins").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", args[2]).replaceAll("%player%", target.getName()));
					   }
				   } else {
					   voidManager.noPermissions(p);
				   }
			} else if (args[0].equalsIgnoreCase("setcoins")) {
				   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.setcoins")) {
					   if (args.length == 1) {
						   p.sendMessage(messageData.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));  
					   } else if (args.length == 2) {
						   p.sendMessage(messageData.get("specifyCoins").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));   
					   } else {
						   Player target = Bukkit.getPlayer(args[1]);
						   String statis1 = args[2];
						   Integer statis2 = Integer.parseInt(statis1);
						   Integer coins = statis2;
						   plugin.newCoinFile.set(target.getName(), coins);
						   plugin.saveCustomConfig();
						   p.sendMessage(messageData.get("setCoins").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", coins.toString()).replaceAll("%player%", target.getName()));
					   }
				   } else {
					   voidManager.noPermissions(p);
				   }
			} else if (args[0].equalsIgnoreCase("removecoins")) {
				   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.removecoins")) {
					   if (args.length == 1) {
						   p.sendMessage(messageData.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));  
					   } else if (args.length == 2) {
						   p.sendMessage(messageData.get("specifyCoins").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));   
					   } else {
						   Player target = Bukkit.getPlayer(args[1]);
						   int statis = plugin.newCoinFile.getInt(target.getName());
						   String statis1 = args[2];
						   Integer statis2 = Integer.parseInt(statis1);
						   Integer remcoins = statis2;
						   Integer coins = statis - statis2;
						   plugin.newCoinFile.set(target.getName(), coins);
						   plugin.saveCustomConfig();
						   p.sendMessage(messageData.get("removeCoins").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%coins%", coins.toString()).replaceAll("%player%", target.getName()).replaceAll("%remcoins%", remcoins.toString()));
					   }
				   } else {
					   voidManager.noPermissions(p);
				   }
	        } else if (args[0].equalsIgnoreCase("kick")) {
	        	   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.kick")) {
	        		   if (args.length == 1) {
	        			   p.sendMessage(messageData.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));  
	        		   } else {
	        			   Player target = Bukkit.getPlayer(args[1]);
	        			   if (plugin.newDataFile.contains(target.getName() + ".Failed")) {
	        					Integer data = plugin.newDataFile.getInt(target.getName() + ".Failed") + 1;
	        					plugin.newDataFile.set(target.getName() + ".Failed", data);
	        					plugin.saveCustomConfig();
	        				} else {
	        					plugin.newDataFile.set(target.getName() + ".Failed", 1);
	        					plugin.saveCustomConfig();
	        				}
	        			   if (! plugin.parkour.contains(target)) {
							   p.sendMessage(messageData.get("noParkour").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));
							   return true;
						   }
	        			   plugin.parkour.remove(target);
	        			   plugin.cooldown.remove(target);
	     					target.setHealth(20.0);
	     					target.setFoodLevel(20);
	        			   target.sendMessage(messageData.get("kickedParkour").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));
		     				Timer.timer.remove(target.getName());
		     				plugin.h.teleportToParkour(target, "start");
		     				target.setHealth(20.0);
		     				target.setFoodLevel(20);
		     				p.sendMessage(messageData.get("kickParkour").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%player%", target.getName()));
	        		   }
	        	   } else {
	        		   voidManager.noPermissions(p);
	        	   }
	        } else if (args[0].equalsIgnoreCase("ban")) {
	        	   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.ban")) {
	        		   if (args.length == 1) {
	        			   p.sendMessage(messageData.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));  
	        		   } else {
	        			   Player target = Bukkit.getPlayer(args[1]);
	        			   if (plugin.newDataFile.contains(target.getName() + ".Failed")) {
		        					Integer data = plugin.newDataFile.getInt(target.getName() + ".Failed") + 1;
		        					plugin.newDataFile.set(target.getName() + ".Failed", data);
		        					plugin.saveCustomConfig();
		        				} else {
		        					plugin.newDataFile.set(target.getName() + ".Failed", 1);
		        					plugin.saveCustomConfig();
		        				}
	        			   if (plugin.parkour.contains(target)) {
	        			   plugin.newBanFile.set(target.getName(), "banned");
	        			   plugin.saveCustomConfig();
	        			   plugin.reloadConfig();
	        			   

	        			   plugin.parkour.remove(target);
	      					plugin.cooldown.remove(target);
		     				 target.setHealth(20.0);
		     				 target.setFoodLevel(20);
		     				target.sendMessage(messageData.get("bannedParkour").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));
		     				Timer.timer.remove(target.getName());
		     				 plugin.h.teleportToParkour(target, "start");
		     				target.setHealth(20.0);
		     				target.setFoodLevel(20);
		     				 p.sendMessage(messageData.get("banParkour").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%player%", target.getName()));
	        			   } else {
	        			   plugin.newBanFile.set(target.getName(), "banned");
	        			   plugin.saveCustomConfig();
	        			   target.sendMessage(messageData.get("bannedParkour").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));
	    			       p.sendMessage(messageData.get("banParkour").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%player%", target.getName()));
	        			   }
	        			   
	        		   }
	        	   } else {
	        		   voidManager.noPermissions(p);
	        	   }
	        } else if (args[0].equalsIgnoreCase("unban")) {
	        	   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.unban")) {
	        		   if (args.length == 1) {
	        			   p.sendMessage(messageData.get("specifyPlayer").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")));  
	        		   } else { 
	        			   OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
	        			   plugin.newBanFile.set(target.getName(), null);
	        			   plugin.saveCustomConfig();
	        			   plugin.reloadConfig();
	        			   
	        			   p.sendMessage(messageData.get("unbanParkour").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%player%", target.getName()));
		        			   
	        		   }
	        	   } else {
	        		   voidManager.noPermissions(p);
	        	   }
	        } else if (args[0].equalsIgnoreCase("data")) {
	        	   if (p.hasPermission("parkour.*") || p.isOp() || p.hasPermission("parkour.data")) {
	        		   if (args.length == 1) {
	        			   Integer attempts = plugin.newDataFile.getInt(p.getName() + ".Attempts");
	        			   Integer finished = plugin.newDataFile.getInt(p.getName() + ".Finished");
	        			   Integer fails = plugin.newDataFile.getInt(p.getName() + ".Failed");
	        			   Integer coins = plugin.newCoinFile.getInt(p.getName());
	        			   Integer score = plugin.getConfig().getInt(p.getName());
	        			   
	        			   p.sendMessage(messageData.get("getData").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%score%", score.toString()).replaceAll("%coins%", coins.toString()).replaceAll("%attempts%", attempts.toString()).replaceAll("%finished%", finished.toString()).replaceAll("%fails%", fails.toString()).replaceAll("%player%", p.getName()));
	        			   
	        			   
	        		   } else { 
	        			   OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
	        			   Integer attempts = plugin.newDataFile.getInt(target.getName() + ".Attempts");
	        			   Integer finished = plugin.newDataFile.getInt(target.getName() + ".Finished");
	        			   Integer fails = plugin.newDataFile.getInt(target.getName() + ".Failed");
	        			   Integer coins = plugin.newCoinFile.getInt(target.getName());
	        			   Integer score = plugin.getConfig().getInt(target.getName());
	        			   
	        			   p.sendMessage(messageData.get("getData").replaceAll("&", "§").replaceAll("%prefix%", messageData.get("Prefix").replaceAll("&", "§")).replaceAll("%score%", score.toString()).replaceAll("%coins%", coins.toString()).replaceAll("%attempts%", attempts.toString()).replaceAll("%finished%", finished.toString()).replaceAll("%fails%", fails.toString()).replaceAll("%player%", target.getName()));
		        		   
	        		   }
	        	   } else {
	        		   voidManager.noPermissions(p);
	        	   }
			} else {
			voidManager.sendHelp(p);
			}
		}
		return false;
	}
}
